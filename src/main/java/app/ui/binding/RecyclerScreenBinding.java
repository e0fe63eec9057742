package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * The nearby types tab: its list, under the flex booking's card (header, layout_flex_booking), which
 * is null while its binding, bound to the free-floating car share's view model, is not in the build.
 */
public abstract class RecyclerScreenBinding extends ViewDataBinding {
  public final ViewDataBinding header;

  public final RecyclerView recyclerView;

  public RecyclerScreenBinding(Object _bindingComponent, View _root, ViewDataBinding header,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 2);
    this.header = header;
    this.recyclerView = recyclerView;
  }
}
