/*
 * Abstract binding base holding an action button, a divider, a title, a content layout and an item
 * list, which a concrete layout binding fills in. viewModel is a NearbyViewModel and stays null
 * until assigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.nearby.NearbyViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class StopListBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;
    public final View divider;
    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    public final RecyclerView itemList;
    public NearbyViewModel viewModel;

    public StopListBinding(Object component, View view, AppCompatButton actionButton,
                           View divider, TextView titleText, ConstraintLayout contentLayout,
                           RecyclerView itemList) {
        // 3 is the number of observable slots a subclass may register.
        super(component, view, 3);
        this.actionButton = actionButton;
        this.divider = divider;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
    }
}
