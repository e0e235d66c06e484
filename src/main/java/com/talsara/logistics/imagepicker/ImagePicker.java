/*
 * Settings live on one instance shared by the whole process, so each value stays in force for
 * every later picker until a setter changes it, and nothing resets them between calls to start.
 * Defaults are images on, video and camera off, no single-type rule, and a limit of 1.
 */
package com.talsara.logistics.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.talsara.logistics.imagepicker.activity.ImagePickerActivity;
import com.talsara.logistics.imagepicker.utils.ImageLoader;

/**
 * 选图入口（单例，链式设置）：
 * ImagePicker.getInstance().setTitle(..).showCamera(..)...setImageLoader(..).start(activity, requestCode)。
 * 设置保存在单例里，由 ImagePickerActivity 读取；选中的 MediaFile 列表以 "selectItems" 随 RESULT_OK 返回。
 */
public class ImagePicker {
    /**
     * volatile, so a thread that skips the lock in getInstance still sees a fully built instance
     * created by another thread.
     */
    private static volatile ImagePicker mInstance;

    private String title;
    private boolean showCamera;
    private boolean showImage = true;
    private boolean showVideo;
    private int maxCount = 1;
    /**
     * true 时一次只能选同一种媒体（全是图片或全是视频）
     */
    private boolean singleType;
    /**
     * 拍照文件保存的目录
     */
    private String savePath;
    private ImageLoader imageLoader;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        // The first check avoids locking once the instance exists. The second check, under the
        // lock, stops two threads that both saw null from each building an instance.
        if (mInstance == null) {
            synchronized (ImagePicker.class) {
                if (mInstance == null) {
                    mInstance = new ImagePicker();
                }
            }
        }
        return mInstance;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    /**
     * 小于 1 时按 1 处理
     */
    public ImagePicker setMaxCount(int maxCount) {
        // For example, setMaxCount(0) and setMaxCount(-3) both store 1, and a limit of 1 makes the
        // picker return as soon as one item is tapped.
        this.maxCount = Math.max(1, maxCount);
        return this;
    }

    public ImagePicker setSingleType(boolean singleType) {
        this.singleType = singleType;
        return this;
    }

    public ImagePicker setSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * 打开选图页，结果回到 activity 的 onActivityResult(requestCode, ...)
     */
    public void start(Activity activity, int requestCode) {
        // The intent carries no extras, because the activity reads every setting from getInstance.
        // All setters must therefore run before this call.
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public boolean isShowImage() {
        return showImage;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public boolean isSingleType() {
        return singleType;
    }

    public String getSavePath() {
        return savePath;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
