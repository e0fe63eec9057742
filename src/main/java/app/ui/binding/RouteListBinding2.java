package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.fennotro.MeltarioStationViewModel;
import androidx.databinding.ViewDataBinding;
import quebec.artm.chrono.ui.widgets.MainButton;

/**
 * Holds the apply, clear, search and close controls and the results list of this layout. viewModel
 * is a MeltarioStationViewModel and stays null until assigned.
 */
public abstract class RouteListBinding2 extends ViewDataBinding {
    public final AppCompatButton applyButton;
    public final AppCompatButton clearButton;
    public final MainButton searchButton;
    public final ImageButton closeButton;
    public final RecyclerView resultsList;
    public MeltarioStationViewModel viewModel;

    public RouteListBinding2(Object component, View view, AppCompatButton applyButton,
                             AppCompatButton clearButton, MainButton searchButton,
                             ImageButton closeButton, RecyclerView resultsList) {
        super(component, view, 2);
        this.applyButton = applyButton;
        this.clearButton = clearButton;
        this.searchButton = searchButton;
        this.closeButton = closeButton;
        this.resultsList = resultsList;
    }
}
