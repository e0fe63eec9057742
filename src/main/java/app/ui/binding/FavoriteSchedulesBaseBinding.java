package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import u4.h0_2;

/**
 * Base for the favorite-schedules layout. Both fields are final and assigned only in the
 * constructor.
 */
public abstract class FavoriteSchedulesBaseBinding extends h0_2 {
    public FavoriteSchedulesBaseBinding(Object obj, View view, ChipFilterBinding chipFilterBinding, ConstraintLayout constraintLayout) {
        super(view, 1, obj);
        this.schedulesBinding = chipFilterBinding;
        this.container = constraintLayout;
    }

    public final ChipFilterBinding schedulesBinding;

    public final ConstraintLayout container;
}
