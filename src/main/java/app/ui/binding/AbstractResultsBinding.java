/*
 * Abstract data-binding base for a results screen with a title and subtitle text, a RecyclerView
 * list and two MainButtons, all fixed at construction, plus a mutable view-model field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import quebec.artm.chrono.ui.widgets.MainButton;
import app.meltario.booking.MeltarioStationBookingViewModel2;

public abstract class AbstractResultsBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final MainButton primaryButton;
    @NonNull
    public final MainButton secondaryButton;
    /**
     * Public and never set here, so it stays null until a subclass or caller assigns it, and
     * binding code that reads it has to handle null.
     */
    public MeltarioStationBookingViewModel2 viewModel;

    public AbstractResultsBinding(Object bindingComponent, @NonNull View rootView, @NonNull TextView bookingNextDateText,
                                     @NonNull RecyclerView fragmentMeltarioBookingVehiclesRecyclerView,
                                     @NonNull TextView fragmentMeltarioBookingStationTextView2,
                                     @NonNull MainButton fragmentMeltarioBookingVehiclesFilterButton,
                                     @NonNull MainButton fragmentMeltarioBookingVehiclesBackButton) {
        // Reserves four observed-field slots in ViewDataBinding, so a subclass's onFieldChange
        // sees indexes 0 to 3.
        super(bindingComponent, rootView, 4);
        this.titleView = bookingNextDateText;
        this.resultsList = fragmentMeltarioBookingVehiclesRecyclerView;
        this.subtitleView = fragmentMeltarioBookingStationTextView2;
        this.primaryButton = fragmentMeltarioBookingVehiclesFilterButton;
        this.secondaryButton = fragmentMeltarioBookingVehiclesBackButton;
    }
}
