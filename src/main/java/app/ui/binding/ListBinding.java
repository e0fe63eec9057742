/*
 * Abstract data-binding base for a bookmark list screen with a title, a subtitle, a recycler list,
 * the root constraint layout and a public bookmark-list view model field; the constructor only
 * stores the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.list.BookmarkListViewModel;

public abstract class ListBinding extends androidx.databinding.ViewDataBinding {

  public final TextView titleView;
  public final TextView subtitleView;
  public final RecyclerView listView;
  public final ConstraintLayout rootLayout;

  public BookmarkListViewModel viewModel;

  public ListBinding(Object component,
      View view,
      TextView title,
      TextView subtitle,
      RecyclerView list,
      ConstraintLayout root) {
    // Four observable slots are reserved for LiveData the subclass registers.
    super(component, view, 4);
    this.titleView = title;
    this.subtitleView = subtitle;
    this.listView = list;
    this.rootLayout = root;
  }
}
