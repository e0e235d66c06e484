/*
 * Implements the image picker's ImageLoader with Glide. One shared option set serves grid
 * thumbnails and another serves full previews, and clearMemoryCache lets the picker free Glide's
 * memory cache.
 */
package com.talsara.logistics.utils;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.talsara.logistics.R;
import com.talsara.logistics.application.GymooApplication;
import com.talsara.logistics.imagepicker.utils.ImageLoader;

public class ImagePickerImageLoader implements ImageLoader {
    /**
     * Thumbnail options crop each image to fill its cell and prefer RGB_565, which uses 2 bytes
     * per pixel instead of 4, so a 200x200 image takes about 80,000 bytes rather than 160,000. The
     * picker's default icon shows during loading and its error icon on failure.
     */
    private RequestOptions mOptions = new RequestOptions()
            .centerCrop()
            .format(DecodeFormat.PREFER_RGB_565)
            .placeholder(R.mipmap.icon_image_default)
            .error(R.mipmap.icon_image_error);

    /**
     * Preview options skip the memory cache, so full previews are neither read from nor kept in
     * memory. They keep the default decode format and apply no crop.
     */
    private RequestOptions mPreOptions = new RequestOptions()
            .skipMemoryCache(true)
            .error(R.mipmap.icon_image_error);

    /**
     * Options are applied after load, so they override any values the manager's defaults set for
     * the same keys.
     */
    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext())
                .load(imagePath)
                .apply(mOptions)
                .into(imageView);
    }

    @Override
    public void loadImage(ImageView imageView, Uri imageUri) {
        Glide.with(imageView.getContext())
                .load(imageUri)
                .apply(mOptions)
                .into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext())
                .load(imagePath)
                .apply(mPreOptions)
                .into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, Uri imageUri) {
        Glide.with(imageView.getContext())
                .load(imageUri)
                .apply(mPreOptions)
                .into(imageView);
    }

    /**
     * Skips the call when the application context is not yet available, because Glide.get needs a
     * context.
     */
    @Override
    public void clearMemoryCache() {
        if (GymooApplication.getContext()!=null){
            Glide.get(GymooApplication.getInstance().getContext()).clearMemory();
        }
    }
}
