package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BaseDataBinding;

/**
 * Base binding that holds the header bar binding, an included binding and the container layout;
 * subclasses do the binding work.
 */
public abstract class SingleConstraintBinding extends BaseDataBinding {
    public final ButtonBarBinding header;
    public final IncludedBinding includedLayout;
    public final ConstraintLayout container;

    public SingleConstraintBinding(Object obj, View view, ButtonBarBinding buttonBarBinding, IncludedBinding includedBinding, ConstraintLayout constraintLayout) {
        super(view, 2, obj);
        this.header = buttonBarBinding;
        this.includedLayout = includedBinding;
        this.container = constraintLayout;
    }
}
