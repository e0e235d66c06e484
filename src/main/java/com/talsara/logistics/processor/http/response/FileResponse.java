package com.talsara.logistics.processor.http.response;

/**
 * 上传图片 POST v1/app/UploadImage 的 data：{"image_path": "..."}，即文件保存后的访问地址。
 */
public class FileResponse {
    private String image_path;// 图片地址

    public String getImage_path() {
        return image_path;
    }
}
