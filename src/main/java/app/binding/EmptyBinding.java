package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Adds no view fields; its arguments go unchanged to ViewDataBinding.
 */
public abstract class EmptyBinding extends ViewDataBinding {
    public EmptyBinding(View view, int i, Object obj) {
        super(obj, view, i);
    }
}
