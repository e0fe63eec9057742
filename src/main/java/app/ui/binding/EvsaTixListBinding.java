package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import quebec.artm.chrono.R;

/**
 * Bits: 0x1 binding_0_header binding, 0x8 full rebind. The flex booking's card (binding_0_header) is
 * null while its binding is not in the build.
 */
public final class EvsaTixListBinding extends RecyclerScreenBinding {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags;

  public EvsaTixListBinding(View view) {
    this(view, mapBindings(view));
  }

  static {
    // The binding_0_header layout fills slot 1 of the three-slot array. The count 3 must match the one in
    // mapBindings.
    includedLayouts.setIncludes(0, new String[] { "layout_flex_booking" }, new int[] { 1 }, new int[] { R.layout.layout_flex_booking });
    viewIds.put(R.id.nearBy_types_list, 2);
  }

  // Resolves the layout's views and included layouts by binding index.
  private static Object[] mapBindings(View view) {
    return androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, includedLayouts, viewIds);
  }

  private EvsaTixListBinding(View view, Object[] objects) {
    super(null,
        view,
        ((androidx.databinding.ViewDataBinding) objects[1]),
        ((RecyclerView) objects[2]));
    dirtyFlags = -1;
    if (header != null) {
      setContainedBinding(header);
    }
    ((ConstraintLayout) objects[0]).setTag(null);
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
	public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0)
        return true;
    }
    // Also pending while the included binding_0_header still has pending bits.
    return header != null && header.hasPendingBindings();
  }

  @Override
	public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8;
    }
    // Resets the binding_0_header too, so a full rebind reaches both bindings.
    if (header != null)
      header.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int index, Object object, int value) {
    switch (index) {

      case 0 :

        return onHeaderChanged(value);
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    if (header != null)
      header.setLifecycleOwner(owner);
  }

  @Override
	public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }

    // Runs on every pass, even when no bits are set here.
    if (header != null)
      executeBindingsOn(header);
  }

  public final boolean onHeaderChanged(int index) {
    if (index == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1;
      }
      return true;
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
