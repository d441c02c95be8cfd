// Stand-in for Glide's WebP integration drawable (com.bumptech.glide.integration.webp.decoder.WebpDrawable).
package com.bumptech.glide.integration.webp.decoder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A WebP image, drawn as its first frame scaled to the bounds.
 */
public class WebpDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap mFirstFrame;

    public WebpDrawable(Bitmap firstFrame) {
        mFirstFrame = firstFrame;
    }

    public Bitmap getFirstFrame() {
        return mFirstFrame;
    }

    /** Replaces the frame drawn, with a transformed one. */
    public void setFirstFrame(Bitmap firstFrame) {
        mFirstFrame = firstFrame;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(mFirstFrame, null, getBounds(), mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
