/*
 * Abstract binding base for a route search screen: it keeps the back and clear icons, the
 * container, the empty and count texts, the search view and the results list, plus a route-search
 * view-model slot that starts null. Five observable local fields are declared to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import routesearch.RouteSearchViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class SearchResultsBinding extends ViewDataBinding {
    /**
     * Views are assigned by position. The two ImageView and two TextView parameters share types,
     * so their order must match the caller's.
     */
    public SearchResultsBinding(Object obj, View view, ImageView imageView, ConstraintLayout constraintLayout, TextView textView, SearchView searchView, RecyclerView recyclerView, ImageView imageView2, TextView textView2) {
        super(obj, view, 5);
        this.backIcon = imageView;
        this.container = constraintLayout;
        this.emptyText = textView;
        this.searchView = searchView;
        this.resultsList = recyclerView;
        this.clearIcon = imageView2;
        this.countText = textView2;
    }

    public final ImageView backIcon;

    public final ConstraintLayout container;

    public final TextView emptyText;

    public final SearchView searchView;

    public final RecyclerView resultsList;

    public final ImageView clearIcon;

    public final TextView countText;

    public RouteSearchViewModel viewModel;
}
