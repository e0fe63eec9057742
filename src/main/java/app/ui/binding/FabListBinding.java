/*
 * Base binding for a news feed screen with an overlay view, a floating action button and a list;
 * the feed view model is a plain field a subclass binds from, and three observable slots are
 * reserved.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.feed.NewsFeedViewModel;

public abstract class FabListBinding extends androidx.databinding.ViewDataBinding {
    public NewsFeedViewModel viewModel;
    public final View overlayView;
    public final FloatingActionButton fab;
    public final RecyclerView listView;

    public FabListBinding(Object bindingComponent, View root, View overlayView, FloatingActionButton fab,
                          RecyclerView listView) {
        super(bindingComponent, root, 3);
        this.overlayView = overlayView;
        this.fab = fab;
        this.listView = listView;
    }
}
