package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import evsatix.FlexViewModel;

/**
 * The nearby types tab: its list, under the flex booking's card (header, layout_flex_booking), bound
 * to the free-floating car share's view model.
 */
public abstract class RecyclerScreenBinding extends ViewDataBinding {
  public final HeaderCardBinding header;

  public final RecyclerView recyclerView;

  protected FlexViewModel mViewModel;

  public RecyclerScreenBinding(Object _bindingComponent, View _root, HeaderCardBinding header,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 2);
    this.header = header;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(FlexViewModel viewModel);

  public FlexViewModel getViewModel() {
    return mViewModel;
  }
}
