/*
 * Holds the action button, the fare RecyclerView and the terms-of-use view of the fare purchase
 * layout, plus the ChooseTransitFareViewModel that the subclass binds and its click handler reads.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.card.model.ChooseTransitFareViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class PurchasableTransitFareBindingBase extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final View termOfUseView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Written by the subclass's setViewModel and read on each pass and each tap; it may be null.
     */
    public ChooseTransitFareViewModel mViewModel;

    public PurchasableTransitFareBindingBase(final Object _bindingComponent, final View _root,
            final MaterialButton actionButton,
            final RecyclerView recyclerView, final View termOfUseView) {
        // The 4 matches the local field ids 0 to 3 used in updateLiveDataRegistration() and o(): faresList, selectedFares,
        // enabled and isUserLogged.
        super(_bindingComponent, _root, 4);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.termOfUseView = termOfUseView;
    }
}
