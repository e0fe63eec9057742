/*
 * Abstract binding base for a list view tied to a TripInfoViewModel: it stores the title, divider,
 * subtitle, list, footer and icon views, and leaves the view model unset.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.transit.TripInfoViewModel;

public abstract class ContentListBinding extends androidx.databinding.ViewDataBinding {
    public final View dividerView;
    public final RecyclerView itemsRecycler;
    public final ImageView iconView;
    public final TextView footerView;
    public final TextView subtitleView;
    public TripInfoViewModel viewModel;
    public final TextView titleView;

    /**
     * Parameter order is title, divider, subtitle, list, footer, icon, which differs from field
     * order. The 2 passed to super reserves two local field ids for observables.
     */
    public ContentListBinding(Object bindingComponent, View view, TextView textView, View view2, TextView textView2, RecyclerView recyclerView, TextView textView3, ImageView imageView) {
        super(bindingComponent, view, 2);
        this.titleView = textView;
        this.dividerView = view2;
        this.subtitleView = textView2;
        this.itemsRecycler = recyclerView;
        this.footerView = textView3;
        this.iconView = imageView;
    }
}
