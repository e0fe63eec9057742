/*
 * Abstract data-binding base that wraps a single TextView and reserves no observed fields (count
 * 0) in ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSingleTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    public AbstractSingleTextBinding(Object bindingComponent, @NonNull View rootView, @NonNull TextView textView) {
        super(bindingComponent, rootView, 0);
        this.textView = textView;
    }
}
