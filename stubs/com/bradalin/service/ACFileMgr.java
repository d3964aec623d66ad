// Stand-in for the cloud SDK's file manager (com.bradalin.service): the cloud's file store is a folder of
// the app's files; a download URL names the stored file.
package com.bradalin.service;

import android.net.Uri;

import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.cloudservice.ProgressCallback;
import com.bradalin.cloudservice.VoidCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ACFileMgr {
    private final CloudServer cloud;

    ACFileMgr(CloudServer cloud) {
        this.cloud = cloud;
    }

    public void getDownloadUrl(final ACFileInfo info, int expireTime, PayloadCallback<String> callback) {
        cloud.answer(callback, new CloudServer.Call<String>() {
            @Override
            public String run() {
                cloud.me();
                if (!cloud.file(info).exists()) {
                    throw new ACException(ACException.INVALID_PARAMETERS, "file does not exist");
                }
                return cloud.url(info);
            }
        });
    }

    public void uploadFile(final ACFileInfo info, final ProgressCallback progress, VoidCallback callback) {
        cloud.answer(callback, new Runnable() {
            @Override
            public void run() {
                cloud.me();
                copy(new File(info.getFile()), cloud.file(info));
                if (progress != null) {
                    progress.progress(100);
                }
            }
        });
    }

    public void downloadFile(final File target, final String url, int expireTime, final ProgressCallback progress, VoidCallback callback) {
        cloud.answer(callback, new Runnable() {
            @Override
            public void run() {
                // The file named by the URL's path is copied on the device itself, instead of
                // being fetched over the network as the SDK does.
                copy(new File(Uri.parse(url).getPath()), target);
                if (progress != null) {
                    progress.progress(100);
                }
            }
        });
    }

    private static void copy(File from, File to) {
        if (!from.isFile()) {
            throw new ACException(ACException.INVALID_PARAMETERS, "no file " + from);
        }
        to.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new ACException(ACException.INVALID_PARAMETERS, e.getMessage());
        }
    }
}
