/*
 * Abstract holder for a positions screen with a tab bar, a list and the text and icons around
 * them, reserving two observable local field slots. Nothing in it sets viewModel, so it is null
 * until something assigns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.positions.PositionsViewModel;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TabsBinding extends ViewDataBinding {
    public final ImageView icon;
    public final RecyclerView list;
    public final TextView subtitle;
    public final TabLayout tabLayout;
    public final TextView header;
    public final TextView description;
    public final TextView footer;
    public final ImageView secondaryIcon;
    public PositionsViewModel viewModel;

    public TabsBinding(Object obj, View view, TextView textView, ImageView imageView, TabLayout tabLayout, TextView header, TextView description, RecyclerView recyclerView, TextView footer, ImageView secondaryIcon) {
        // Views are assigned by position, so textView becomes subtitle and imageView becomes icon;
        // callers must keep this order.
        super(obj, view, 2);
        this.subtitle = textView;
        this.icon = imageView;
        this.tabLayout = tabLayout;
        this.header = header;
        this.description = description;
        this.list = recyclerView;
        this.footer = footer;
        this.secondaryIcon = secondaryIcon;
    }
}
