/*
 * Holds eleven views of a suggestions screen, among them a nested binding for the stations list,
 * plus a StationBookingViewModel slot for subclasses. The constructor assigns each final field;
 * Java allows their declarations to follow it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.meltario.station.StationBookingViewModel;

public abstract class SuggestionsBaseBinding extends ViewDataBinding {

    /**
     * Public, and nothing in this class assigns it.
     */
    public StationBookingViewModel mViewModel;
    public SuggestionsBaseBinding(Object _bindingComponent, View _root, ImageButton backButton,
            AppCompatButton laterButton, AppCompatButton neverButton, TextView yesText,
            TextView noText, TextView titleText, ConstraintLayout rootContainer,
            RecyclerView recyclerView, TextView emptyText, TextView progressText,
            AbstractViewBinding layout_stations_list) {
        // Nine slots are reserved in ViewDataBinding for observed fields.
        super(_bindingComponent, _root, 9);
        this.backButton = backButton;
        this.laterButton = laterButton;
        this.neverButton = neverButton;
        this.yesText = yesText;
        this.noText = noText;
        this.titleText = titleText;
        this.rootContainer = rootContainer;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.progressText = progressText;
        // Unlike the other fields, this one holds a nested binding rather than a view.
        this.layout_stations_list = layout_stations_list;
    }
    // views
    public final ImageButton backButton;
    public final AppCompatButton laterButton;
    public final AppCompatButton neverButton;
    public final TextView yesText;
    public final TextView noText;
    public final TextView titleText;
    public final ConstraintLayout rootContainer;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final TextView progressText;
    public final AbstractViewBinding layout_stations_list;
}
