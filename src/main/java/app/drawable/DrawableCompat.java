package app.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.f3_2;

/**
 * Static helper only. The private constructor blocks instances.
 */
public final class DrawableCompat {
    public static final Drawable loadDrawable(Context context, int drawableResId) {
        return f3_2.d().f(context, drawableResId);
    }

    private DrawableCompat() {}
}
