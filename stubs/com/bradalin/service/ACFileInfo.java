// Stand-in for the cloud SDK (com.bradalin.service): a file of the cloud's file store.
package com.bradalin.service;

public class ACFileInfo {
    private final String bucket;
    private final String name;
    private String file;
    private boolean isPublic;

    public ACFileInfo(String bucket, String name) {
        this.bucket = bucket;
        this.name = name;
    }

    public String getBucket() {
        return bucket;
    }

    public String getFilename() {
        return name;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public void setFile(String path) {
        file = path;
    }

    public String getFile() {
        return file;
    }
}
