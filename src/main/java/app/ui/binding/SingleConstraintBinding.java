/*
 * Abstract binding that keeps a header ButtonBarBinding, an included TextBindingBase and a
 * ConstraintLayout container. It reserves two observable slots in the base class for subclasses to
 * register.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SingleConstraintBinding extends ViewDataBinding {
    public final ButtonBarBinding header;
    public final TextBindingBase includedLayout;
    public final ConstraintLayout container;

    public SingleConstraintBinding(Object obj, View view, ButtonBarBinding buttonBarBinding, TextBindingBase includedBinding, ConstraintLayout constraintLayout) {
        super(obj, view, 2);
        this.header = buttonBarBinding;
        this.includedLayout = includedBinding;
        this.container = constraintLayout;
    }
}
