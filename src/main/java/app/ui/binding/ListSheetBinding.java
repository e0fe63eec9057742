/*
 * Abstract base binding for the vehicle accessories sheet, holding its icon, close button and
 * accessory list, along with a view model set later.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.vehicle.VehicleAccessoriesViewModel;
import quebec.artm.chrono.ui.widgets.MainButton;
import androidx.databinding.ViewDataBinding;

public abstract class ListSheetBinding extends ViewDataBinding {
    public VehicleAccessoriesViewModel viewModel;
    public final RecyclerView accessoriesList;
    public final MainButton closeButton;
    public final ImageView iconView;

    public ListSheetBinding(Object obj, View root, ImageView iconView2, MainButton closeButton2, RecyclerView accessoriesList2) {
        // One observable slot is reserved for subclasses to register a change source in.
        super(obj, root, 1);
        this.iconView = iconView2;
        this.closeButton = closeButton2;
        this.accessoriesList = accessoriesList2;
    }
}
