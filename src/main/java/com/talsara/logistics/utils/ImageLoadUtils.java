/*
 * Static helpers that load an image from a URL string, a File, a Uri or a resource id into an
 * ImageView through Glide, with or without placeholder and error drawables. The URL-string
 * overloads complete relative paths with the base taken from GymooApplication.ossUrl before
 * loading.
 */
package com.talsara.logistics.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.talsara.logistics.application.GymooApplication;

import java.io.File;

public class ImageLoadUtils {
    /**
     * An empty or null url becomes "1" and is then prefixed like any other relative path, so Glide
     * requests ossUrl + "1" rather than receiving null. A path such as img/a.png becomes ossUrl +
     * img/a.png, while http and https URLs pass through unchanged.
     */
    public static void Load(Context ctx,String url,ImageView imageView){
        if (TextUtils.isEmpty(url)){
            url = "1";
        }
        // Relative paths are resolved against the OSS base URL
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            url = GymooApplication.ossUrl + url;
        }
        Glide.with(ctx).load(url).into(imageView);
    }


    public static void Load(Context ctx,String url,ImageView imageView,int ph,int error){
        if (TextUtils.isEmpty(url)){
            url = "1";
        }
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            url = GymooApplication.ossUrl + url;
        }
        // Wrapping the URL in a GlideUrl attaches a Cookie header to the HTTP fetch, which the
        // plain-string overload above does not send.
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("Cookie", "access_token="
                        +"")
                .build());
        Glide.with(ctx).load(glideUrl).placeholder(ph).error(error).into(imageView);
    }

    public static void Load(Context ctx,File file,ImageView imageView){
        Glide.with(ctx).load(file).into(imageView);
    }
    /**
     * Uses the ImageView's own context instead of ctx, so the load follows the lifecycle of
     * whatever hosts that view.
     */
    public static void Load(Context ctx, Uri uri,ImageView imageView){
        Glide.with(imageView.getContext())
                .load(uri)
                .into(imageView);
    }

    public static void Load(Context ctx,File file,ImageView imageView,int ph,int error){
        Glide.with(ctx).load(file).placeholder(ph).error(error).into(imageView);
    }

    /**
     * res may be a drawable resource id or a raw resource id.
     */
    public static void Load(Context ctx,int res,ImageView imageView){
        Glide.with(ctx).load(res).into(imageView);
    }

    public static void Load(Context ctx,int res,ImageView imageView,int ph,int error){
        Glide.with(ctx).load(res).placeholder(ph).error(error).into(imageView);
    }
}
