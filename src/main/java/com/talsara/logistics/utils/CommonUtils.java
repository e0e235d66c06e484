/*
 * Stateless helpers for JSON request bodies, mobile-number checks and masking, list joining,
 * bitmap encoding, package lookup and media scanning. Each one answers null or empty input with a
 * neutral value, or does nothing, instead of throwing.
 */
package com.talsara.logistics.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

import com.talsara.logistics.application.GymooApplication;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 通用工具类：JSON 请求体、手机号校验与脱敏、列表拼接、位图转字节、应用安装检查、相册刷新。
 */
public class CommonUtils {

    /**
     * One media type, with the UTF-8 charset stated, shared by both JSON body overloads.
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json;charset=utf-8");

    // 国内手机号：1 开头，第二位 3-9，共 11 位数字
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * JSONObject 转为 application/json 请求体
     */
    public static RequestBody JsonObjectToRequestBody(JSONObject jsonObject) {
        // A null object becomes the empty JSON object "{}" instead of failing.
        return JsonObjectToRequestBody(jsonObject == null ? "{}" : jsonObject.toString());
    }

    /**
     * JSON 字符串转为 application/json 请求体
     */
    public static RequestBody JsonObjectToRequestBody(String json) {
        return RequestBody.create(JSON_TYPE, json == null ? "{}" : json);
    }

    /**
     * 是否为手机号，首尾空格不算在内
     */
    public static boolean isMobileNO(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        // Surrounding spaces are trimmed before matching, so " 13812345678 " passes, while
        // "12345678901" fails on its second digit.
        return MOBILE_PATTERN.matcher(mobile.trim()).matches();
    }

    /**
     * 手机号脱敏：13812341234 -> 138****1234；不足 8 位的原样返回
     */
    public static String phoneDesensitization(String phone) {
        if (phone == null) {
            return "";
        }
        String p = phone.trim();
        // "1234567" has seven characters and is returned unmasked; "12345678" gives "123****5678",
        // keeping the first three and last four.
        if (p.length() < 8) {
            return p;
        }
        return p.substring(0, 3) + "****" + p.substring(p.length() - 4);
    }

    /**
     * 用逗号拼接列表，null 或空列表得到空串
     */
    public static String listToString(List<String> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        // Elements are joined as they are, with no escaping; ["a","b"] becomes "a,b".
        return TextUtils.join(",", list);
    }

    /**
     * 位图压缩为 PNG 字节（微信分享缩略图用），needRecycle 为 true 时随后回收位图
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        if (bmp == null) {
            return new byte[0];
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // The bitmap is recycled only after compress has written the bytes; the caller must
            // not use it afterwards.
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * 查询包管理器，判断某应用是否已安装
     */
    public static boolean isInstallByRead(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        Context context = GymooApplication.getContext();
        if (context == null) {
            return false;
        }
        try {
            // Flags 0 asks for basic package info; NameNotFoundException is taken to mean the app
            // is not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 通知媒体库扫描新保存的文件，使其出现在相册中
     */
    public static void updateMediaDataBase(Context context, String filePath) {
        if (context == null || TextUtils.isEmpty(filePath)) {
            return;
        }
        // The application context keeps no Activity reference during the asynchronous scan; null
        // MIME types let the scanner infer the type from the file.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{filePath}, null, null);
    }
}
