/*
 * Holds the one ComposeView of the instructions layout and observes no fields (the 0 given to
 * ViewDataBinding).
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.ViewDataBinding;

public abstract class ReadCardInstructionBindingBase extends ViewDataBinding {
    /**
     * Final and set once in the constructor.
     */
    @NonNull
    public final ComposeView composeView;

    public ReadCardInstructionBindingBase(final Object _bindingComponent, final View _root,
            final ComposeView composeView) {
        super(_bindingComponent, _root, 0);
        this.composeView = composeView;
    }
}
