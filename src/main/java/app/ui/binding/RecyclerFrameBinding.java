/*
 * Base binding for a list screen with a RecyclerView, a frame container and two constraint
 * layouts, carrying a booking view model and a favorite address view model for subclasses; one
 * observable slot is reserved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.BookingViewModel;
import app.bookmark.FavoriteAddressViewModel;

public abstract class RecyclerFrameBinding extends androidx.databinding.ViewDataBinding {
    public BookingViewModel favoritesViewModel;
    public FavoriteAddressViewModel favoriteBookmarkViewModel;
    public final RecyclerView recyclerView;
    public final FrameLayout frameContainer;
    public final ConstraintLayout contentContainer;
    public final ConstraintLayout emptyView;

    public RecyclerFrameBinding(Object bindingComponent, View root, RecyclerView recyclerView,
                                FrameLayout frameContainer, ConstraintLayout contentContainer,
                                ConstraintLayout rootContainer) {
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
        this.frameContainer = frameContainer;
        this.contentContainer = contentContainer;
        // The constructor's rootContainer argument is stored as emptyView, so the field name
        // differs from the parameter.
        this.emptyView = rootContainer;
    }
}
