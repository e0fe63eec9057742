package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import evsatix.FlexViewModel;

public abstract class RecyclerScreenBinding extends ViewDataBinding {
  public final HeaderCardBinding header;

  public final RecyclerView recyclerView;

  /**
   * Despite its name, this field holds a FlexViewModel, not a RecyclerView adapter.
   */
  public FlexViewModel adapter;

  public RecyclerScreenBinding(Object _bindingComponent, View _root, HeaderCardBinding header,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 2);
    this.header = header;
    this.recyclerView = recyclerView;
  }
}
