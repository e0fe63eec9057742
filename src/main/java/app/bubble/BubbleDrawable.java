/*
 * Paints a speech-bubble shape: it draws a mask drawable, tints it with a solid fill color, then
 * draws a shadow drawable over it. Both inner drawables are loaded from app resources in the
 * constructor. Each setBounds call is forwarded to both, so they always cover the same area.
 */
package app.bubble;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import resources.DrawableIds;

public final class BubbleDrawable extends Drawable {
    public int fillColor = Color.WHITE;
    public final Drawable maskDrawable;
    public final Drawable shadowDrawable;

    public BubbleDrawable(Application app) {
        int mask = DrawableIds.amu_bubble_mask;
        Drawable mDrawable = app.getDrawable(mask);
        maskDrawable = mDrawable;
        int shadow = DrawableIds.amu_bubble_shadow;
        Drawable sDrawable = app.getDrawable(shadow);
        shadowDrawable = sDrawable;
    }

    @Override
    public void draw(Canvas canvas) {
        maskDrawable.draw(canvas);
        // SRC_IN keeps each pixel's existing alpha and replaces its color, so only pixels the mask
        // just covered take fillColor. The shadow is drawn after this step so it stays out of the
        // tint.
        canvas.drawColor(this.fillColor, PorterDuff.Mode.SRC_IN);
        shadowDrawable.draw(canvas);
    }

    @Override
    public int getOpacity() {
        // Translucent, because the mask leaves transparent pixels around the bubble.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean getPadding(Rect padding) {
        // Padding comes from the mask alone, so content placed inside follows the mask's insets.
        return maskDrawable.getPadding(padding);
    }

    @Override
    public void setAlpha(int alpha) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        maskDrawable.setBounds(left, top, right, bottom);
        shadowDrawable.setBounds(left, top, right, bottom);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setBounds(Rect bounds) {
        this.maskDrawable.setBounds(bounds);
        this.shadowDrawable.setBounds(bounds);
    }
}
