package com.talsara.logistics.utils;

import android.os.Environment;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * 保存到相册的图片目录（外部存储 DCIM 下的应用目录）
     */
    public static final String DIRECTORY = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + Environment.DIRECTORY_DCIM + File.separator + "TalsaraLogistics";
}
