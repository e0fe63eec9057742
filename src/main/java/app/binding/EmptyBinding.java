package app.binding;

import android.view.View;

import u4.h0_2;

/**
 * Adds no view fields; its arguments go unchanged to h0_2.
 */
public abstract class EmptyBinding extends h0_2 {
    public EmptyBinding(View view, int i, Object obj) {
        super(view, i, obj);
    }
}
