// Stand-in for the cloud SDK (com.bradalin.utils): file helpers under the phone's external storage.
package com.bradalin.utils;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class ACUtils {
    public static File createSDDir(String dir) {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        folder.mkdirs();
        return folder;
    }

    public static File createSDFile(String fileName) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }
}
