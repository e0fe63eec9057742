/*
 * Abstract binding base that wraps one included chip-filter binding and its container, declaring
 * one observable local field. FavoriteSchedulesBinding fills it from a mapped view tree.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FavoriteSchedulesBaseBinding extends ViewDataBinding {
    public FavoriteSchedulesBaseBinding(Object obj, View view, ChipFilterBinding chipFilterBinding, ConstraintLayout constraintLayout) {
        super(obj, view, 1);
        this.schedulesBinding = chipFilterBinding;
        this.container = constraintLayout;
    }

    public final ChipFilterBinding schedulesBinding;

    public final ConstraintLayout container;
}
