/*
 * Makes Glide fetch GlideUrl images through the OkHttpClient returned by OkHttpHelper instead of
 * its default loader, by replacing the GlideUrl-to-InputStream model loader when Glide registers
 * its components.
 */
package com.talsara.logistics.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.talsara.logistics.processor.http.OkHttpHelper;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class OkHttpGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient okHttpClient = OkHttpHelper.getOkHttpClient();
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
