package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.ViewDataBinding;

public abstract class ReadCardBindingBase extends ViewDataBinding {
    /**
     * Holds the single ComposeView of the read card layout. There is no view model field.
     */
    @NonNull
    public final ComposeView composeView;

    /** The card's status icon: the card to tap, then the check once it has been read. */
    public android.widget.ImageView imgCardStatus;

    public ReadCardBindingBase(final Object _bindingComponent, final View _root,
            final ComposeView composeView) {
        // Zero local fields, since the subclass's o() always returns false.
        super(_bindingComponent, _root, 0);
        this.composeView = composeView;
    }
}
