// Stand-in for CompressHelper (com.nanchen.compresshelper, not served here): written from this project's calls.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks photos before upload: at most 720 x 960 pixels (kept upright by the EXIF
 * orientation), JPEG quality 80, written to the app's cache directory.
 */
public class CompressHelper {

    /**
     * The limits and quality are fixed in this stub, while the public CompressHelper takes them
     * from its Builder (setMaxWidth, setMaxHeight, setQuality), where 720, 960 and 80 are the
     * defaults.
     */
    private static final int MAX_WIDTH = 720;
    private static final int MAX_HEIGHT = 960;
    private static final int QUALITY = 80;

    private static volatile CompressHelper sDefault;

    private final File mDestinationDir;

    private CompressHelper(Context context) {
        mDestinationDir = context.getCacheDir();
    }

    public static CompressHelper getDefault(Context context) {
        if (sDefault == null) {
            synchronized (CompressHelper.class) {
                if (sDefault == null) {
                    sDefault = new CompressHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return sDefault;
    }

    /**
     * The compressed copy of the image, named like it with a .jpg ending; the file itself when
     * it is not a readable image or the copy cannot be written.
     */
    public File compressToFile(File file) {
        if (file == null || !file.isFile()) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return file;
        }
        int rotation = readRotation(file);
        // Width and height as the photo is seen, after turning it
        boolean turned = rotation == 90 || rotation == 270;
        int width = turned ? options.outHeight : options.outWidth;
        int height = turned ? options.outWidth : options.outHeight;

        int sampleSize = 1;
        while (width / (sampleSize * 2) >= MAX_WIDTH && height / (sampleSize * 2) >= MAX_HEIGHT) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        int shownWidth = turned ? bitmap.getHeight() : bitmap.getWidth();
        int shownHeight = turned ? bitmap.getWidth() : bitmap.getHeight();
        float scale = Math.min(1f, Math.min((float) MAX_WIDTH / shownWidth, (float) MAX_HEIGHT / shownHeight));
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        matrix.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        String name = file.getName();
        int dot = name.lastIndexOf('.');
        File target = new File(mDestinationDir, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        if (target.getAbsolutePath().equals(file.getAbsolutePath())) {
            target = new File(mDestinationDir, "compressed_" + target.getName());
        }
        try (OutputStream out = new FileOutputStream(target)) {
            if (!result.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                return file;
            }
        } catch (IOException e) {
            return file;
        } finally {
            if (result != bitmap) {
                result.recycle();
            }
            bitmap.recycle();
        }
        return target;
    }

    private static int readRotation(File file) {
        try {
            int orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
