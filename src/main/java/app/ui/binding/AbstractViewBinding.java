/*
 * Lets subclasses call ViewDataBinding's constructor with the root view first, then the observable
 * slot count and the binding component.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractViewBinding extends ViewDataBinding {
    public AbstractViewBinding(View root, int localFieldCount, Object obj) {
        super(obj, root, localFieldCount);
    }
}
