package com.talsara.logistics.utils;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Options class that Glide's annotation processor generates for the app module (kept as source,
 * like GlideRequest and GlideRequests). GlideRequests stores its default options as this type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        // The superclass returns this instance or, with auto-clone on, a clone of it; both keep
        // the runtime class, so the cast holds.
        return (GlideOptions) super.apply(options);
    }
}
