/*
 * Lazily creates one shared instance that owns a single map from image Uri to PictureBean.
 */
package com.talsara.logistics.common;

import android.net.Uri;

import com.talsara.logistics.bean.PictureBean;

import java.util.HashMap;
import java.util.Map;

public class ImageUploadManager {
    private static volatile ImageUploadManager instance;

    /**
     * 上传图片管理
     */
    private ImageUploadManager() {
        pictureMap = new HashMap<>();
    }

    public static ImageUploadManager getInstance() {
        if (instance == null) {
            // Double-checked locking: the volatile field and the second null check stop two
            // threads from each creating an instance.
            synchronized (ImageUploadManager.class) {
                if (instance == null) {
                    instance = new ImageUploadManager();
                }
            }

        }
        return instance;
    }


    private Map<Uri, PictureBean> pictureMap;

    /**
     * Returns the live HashMap itself, so every caller reads and changes the same map.
     */
    public Map<Uri, PictureBean> getPictureMap() {
        return pictureMap;
    }
}
