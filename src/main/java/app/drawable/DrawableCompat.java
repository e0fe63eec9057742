/*
 * Loads a drawable by resource id through AppCompatResources. The class holds only this static
 * helper, and its private constructor stops anyone from creating an instance.
 */
package app.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class DrawableCompat {
    public static final Drawable loadDrawable(Context context, int drawableResId) {
        return AppCompatResources.getDrawable(context, drawableResId);
    }

    private DrawableCompat() {}
}
