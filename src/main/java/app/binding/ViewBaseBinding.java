package app.binding;

import android.view.View;

import u4.h0_2;

/**
 * Base for bindings that expose a single content view besides the root.
 */
public abstract class ViewBaseBinding extends h0_2 {

    public final View contentView;

    public ViewBaseBinding(View view, View contentView, Object bindingComponent) {
        super(view, 0, bindingComponent);
        this.contentView = contentView;
    }
}
