// Stand-in for PictureSelector 2.x (com.luck.picture.lib), whose served build lacks the API the app calls:
// the gallery is the phone's own picker (ACTION_GET_CONTENT) and the camera its capture app; the picked
// picture comes back to the activity's onActivityResult and obtainMultipleResult turns it into a file.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private static Activity lastActivity;
    private static String cameraPath;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        lastActivity = activity;
        return new PictureSelector(activity);
    }

    /**
     * The mime type is ignored here, while PictureSelector filters its own gallery screen by it.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    /** The picture of a result: the file it names, or a copy of its content in the cache folder. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // PictureSelector reads its selection list from the result's extras; this stub instead
        // takes the one picked URI, or, if there is none, the file the last camera request wrote,
        // so the list holds at most one item and a failed copy leaves it empty.
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            if (cameraPath != null && new File(cameraPath).exists()) {
                result.add(new LocalMedia(cameraPath));
            }
            return result;
        }
        if ("file".equals(uri.getScheme())) {
            result.add(new LocalMedia(uri.getPath()));
            return result;
        }
        try {
            File copy = new File(lastActivity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = lastActivity.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            result.add(new LocalMedia(copy.getAbsolutePath()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static class PictureSelectionModel {
        private final Activity activity;
        private final boolean camera;
        private String outputCameraPath;

        PictureSelectionModel(Activity activity, boolean camera) {
            this.activity = activity;
            this.camera = camera;
        }

        /**
         * This setter and the other option setters except setOutputCameraPath ignore their
         * argument in this stub, whereas PictureSelector applies them to its picker, cropping and
         * compression.
         */
        public PictureSelectionModel imageSpanCount(int count) {
            return this;
        }

        public PictureSelectionModel selectionMode(int mode) {
            return this;
        }

        public PictureSelectionModel previewImage(boolean preview) {
            return this;
        }

        public PictureSelectionModel compress(boolean compress) {
            return this;
        }

        public PictureSelectionModel isCamera(boolean isCamera) {
            return this;
        }

        public PictureSelectionModel enableCrop(boolean crop) {
            return this;
        }

        public PictureSelectionModel sizeMultiplier(float multiplier) {
            return this;
        }

        public PictureSelectionModel glideOverride(int width, int height) {
            return this;
        }

        public PictureSelectionModel withAspectRatio(int x, int y) {
            return this;
        }

        public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
            return this;
        }

        public PictureSelectionModel circleDimmedLayer(boolean circle) {
            return this;
        }

        public PictureSelectionModel showCropFrame(boolean show) {
            return this;
        }

        public PictureSelectionModel showCropGrid(boolean show) {
            return this;
        }

        public PictureSelectionModel cropCompressQuality(int quality) {
            return this;
        }

        public PictureSelectionModel rotateEnabled(boolean enabled) {
            return this;
        }

        public PictureSelectionModel scaleEnabled(boolean enabled) {
            return this;
        }

        public PictureSelectionModel setOutputCameraPath(String path) {
            outputCameraPath = path;
            return this;
        }

        public void forResult(int requestCode) {
            Intent intent;
            if (camera) {
                File dir = outputCameraPath != null ? new File(outputCameraPath) : activity.getExternalCacheDir();
                if (dir == null) {
                    dir = activity.getCacheDir();
                }
                dir.mkdirs();
                cameraPath = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraPath)));
            } else {
                cameraPath = null;
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
