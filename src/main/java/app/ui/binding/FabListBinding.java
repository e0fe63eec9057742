package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.feed.NewsFeedViewModel;

/**
 * Holds a list, a floating action button and an overlay view. viewModel is the only mutable field.
 */
public abstract class FabListBinding extends u4.h0_2 {
    public NewsFeedViewModel viewModel;
    public final View overlayView;
    public final FloatingActionButton fab;
    public final RecyclerView listView;

    public FabListBinding(Object bindingComponent, View root, View overlayView, FloatingActionButton fab,
                          RecyclerView listView) {
        super(root, 3, bindingComponent);
        this.overlayView = overlayView;
        this.fab = fab;
        this.listView = listView;
    }
}
