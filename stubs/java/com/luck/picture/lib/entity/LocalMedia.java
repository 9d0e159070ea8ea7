// Stand-in for PictureSelector 2.x entity.LocalMedia (com.luck.picture.lib, not served by any registry): one picked file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private long id;
    private String path;
    private String compressPath;
    private String pictureType;

    public LocalMedia() {
    }

    public LocalMedia(String path, String compressPath, String pictureType) {
        this.path = path;
        this.compressPath = compressPath;
        this.pictureType = pictureType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    /**
     * Derived here from compressPath being non-null; PictureSelector's LocalMedia keeps a separate
     * compressed flag.
     */
    public boolean isCompressed() {
        return compressPath != null;
    }

    public String getPictureType() {
        return pictureType;
    }
}
