package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.card.model.ChooseTransitFareViewModel;
import u4.h0_2;

/**
 * View references for the fare chooser screen. headerContainer is declared in the subclass.
 */
public abstract class PurchasableTransitFareBindingBase extends h0_2 {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final View termOfUseView;

    @NonNull
    public final RecyclerView recyclerView;

    public ChooseTransitFareViewModel mViewModel;

    public PurchasableTransitFareBindingBase(final Object _bindingComponent, final View _root,
            final MaterialButton actionButton,
            final RecyclerView recyclerView, final View termOfUseView) {
        // The 4 matches the local field ids 0 to 3 used in w() and o(): faresList, selectedFares,
        // enabled and isUserLogged.
        super(_root, 4, _bindingComponent);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.termOfUseView = termOfUseView;
    }
}
