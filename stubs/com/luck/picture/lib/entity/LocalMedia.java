// Stand-in for PictureSelector 2.x (com.luck.picture.lib): one picked picture.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * Gives the plain path here; the library gives the compressed file's path, null if
     * uncompressed.
     */
    public String getCompressPath() {
        return path;
    }
}
