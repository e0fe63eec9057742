/*
 * Binds a static header layout that has no variables and observes nothing. The constructor
 * resolves three views, tags the root and requests a pass, and executeBindings only clears the
 * dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.EmptyBinding;
import quebec.artm.chrono.R;

public final class MeltarioVehiclesHeaderBinding extends EmptyBinding {

  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags;

  public MeltarioVehiclesHeaderBinding(View view) {
    this(view, mapBindings(view));
  }

  static {
    // The icon and title views get indexes 1 and 2 so that mapBindings resolves them, but no field
    // keeps them here.
    viewIds.put(R.id.meltario_vehicles_header_icon_imageView, 1);
    viewIds.put(R.id.meltario_vehicles_header_title_textView, 2);
  }

  // Resolves the layout's views by binding index.
  private static Object[] mapBindings(View view) {
    return androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, viewIds);
  }

  private MeltarioVehiclesHeaderBinding(View view, Object[] objects) {
    super(view, 0, null);
    dirtyFlags = -1;
    ((ConstraintLayout) objects[0]).setTag(null);
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
	public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags == 0)
        return false;
    }
    return true;
  }

  @Override
	public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int index, Object object, int value) {
    // No slots are observed, so every field change returns false.
    switch (index) {

    }
    return false;
  }

  @Override
	public final void executeBindings() {
    // With nothing to bind, clearing the flags is all it takes to turn hasPendingBindings back to
    // false.
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted.
        return false;
    }
}
