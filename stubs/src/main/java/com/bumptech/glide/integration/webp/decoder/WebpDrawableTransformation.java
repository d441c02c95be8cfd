// Stand-in for Glide's WebP integration transformation (com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation).
package com.bumptech.glide.integration.webp.decoder;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

/**
 * Applies a bitmap transformation (fit-centre, centre-crop...) to the frame of a WebP drawable.
 */
public class WebpDrawableTransformation implements Transformation<WebpDrawable> {
    private final Transformation<Bitmap> mWrapped;

    public WebpDrawableTransformation(Transformation<Bitmap> wrapped) {
        mWrapped = wrapped;
    }

    @Override
    public Resource<WebpDrawable> transform(Context context, Resource<WebpDrawable> resource, int outWidth, int outHeight) {
        WebpDrawable drawable = resource.get();
        Resource<Bitmap> frame = new BitmapResource(drawable.getFirstFrame(), Glide.get(context).getBitmapPool());
        Resource<Bitmap> transformed = mWrapped.transform(context, frame, outWidth, outHeight);
        if (!frame.equals(transformed)) {
            frame.recycle();
        }
        // Only the single drawn frame is replaced in this stub, whereas Glide's WebP integration
        // also hands the wrapped transformation to the drawable, so later animation frames get
        // transformed too.
        drawable.setFirstFrame(transformed.get());
        return resource;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WebpDrawableTransformation && mWrapped.equals(((WebpDrawableTransformation) o).mWrapped);
    }

    @Override
    public int hashCode() {
        return mWrapped.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        mWrapped.updateDiskCacheKey(messageDigest);
    }
}
