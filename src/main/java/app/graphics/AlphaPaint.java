/*
 * Paint subclass whose setAlpha clamps the value to 0 through 255 and, before API 30, applies it
 * by rewriting the color's top byte; setTextLocales does nothing.
 */
package app.graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class AlphaPaint extends Paint {
    public AlphaPaint() {
    }

    public AlphaPaint(int i) {
        super(i);
    }

    public AlphaPaint(PorterDuff.Mode mode) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        super(1);
        setXfermode(new PorterDuffXfermode(mode));
    }

    // both arguments are ignored
    public AlphaPaint(int i, int unused) {
    }

    @Override // android.graphics.Paint
    public final void setAlpha(int i) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // before API 30 the clamped alpha is written into the color's top byte
            setColor((Math.max(0, Math.min(255, i)) << 24) | (getColor() & 16777215));
        } else {
            super.setAlpha(Math.max(0, Math.min(255, i)));
        }
    }

    @Override // android.graphics.Paint
    public final void setTextLocales(LocaleList localeList) {
    }
}
