package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.transit.TripInfoViewModel;

public abstract class ContentListBinding extends u4.h0_2 {
    public final View dividerView;
    public final RecyclerView itemsRecycler;
    public final ImageView iconView;
    public final TextView footerView;
    public final TextView subtitleView;
    public TripInfoViewModel viewModel;
    public final TextView titleView;

    /**
     * Three TextViews arrive by position (title, subtitle, footer), so swapping them compiles but
     * binds text to the wrong view. viewModel starts null.
     */
    public ContentListBinding(Object bindingComponent, View view, TextView textView, View view2, TextView textView2, RecyclerView recyclerView, TextView textView3, ImageView imageView) {
        super(view, 2, bindingComponent);
        this.titleView = textView;
        this.dividerView = view2;
        this.subtitleView = textView2;
        this.itemsRecycler = recyclerView;
        this.footerView = textView3;
        this.iconView = imageView;
    }
}
