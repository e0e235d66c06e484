/*
 * Callback contract the picker uses to draw images, by file path or content Uri, at thumbnail or
 * preview quality; the picker holds no loading logic of its own.
 */
package com.talsara.logistics.imagepicker.utils;

import android.net.Uri;
import android.widget.ImageView;

/**
 * 选图模块的图片加载接口，由使用方提供实现（本项目为 utils.ImagePickerImageLoader，用 Glide）。
 * loadImage 用于缩略图，loadPreImage 用于大图预览。
 */
public interface ImageLoader {

    void loadImage(ImageView imageView, String imagePath);

    void loadImage(ImageView imageView, Uri imageUri);

    void loadPreImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, Uri imageUri);

    /**
     * 选图页关闭时调用，释放缩略图占用的内存缓存
     */
    void clearMemoryCache();
}
