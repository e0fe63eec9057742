/*
 * Abstract binding holding one content view of any View type; it registers no observables and
 * takes the binding component as its last argument.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBaseBinding extends ViewDataBinding {

    public final View contentView;

    public ViewBaseBinding(View view, View contentView, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.contentView = contentView;
    }
}
