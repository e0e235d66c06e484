package com.talsara.logistics.processor.http.response;

/**
 * 上传图片 POST v1/app/UploadImage 的 data：{"image_path": "..."}。image_path 是相对路径，
 * 显示时由 ImageLoadUtils 加上 GymooApplication.ossUrl 前缀。
 */
public class FileResponse {
    private String image_path;// 图片路径

    public String getImage_path() {
        return image_path;
    }
}
