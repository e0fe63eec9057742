package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.EmptyBinding;
import quebec.artm.chrono.R;

/**
 * Has no observed values. o() always returns false and f() only clears the flags, so the two views
 * in viewIds are resolved but never written.
 */
public final class MeltarioVehiclesHeaderBinding extends EmptyBinding {

  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags;

  public MeltarioVehiclesHeaderBinding(View view) {
    this(view, mapBindings(view));
  }

  static {
    viewIds.put(R.id.meltario_vehicles_header_icon_imageView, 1);
    viewIds.put(R.id.meltario_vehicles_header_title_textView, 2);
  }

  // Resolves the layout's views by binding index.
  private static Object[] mapBindings(View view) {
    return u4.h0_2.n(view, 3, null, viewIds);
  }

  private MeltarioVehiclesHeaderBinding(View view, Object[] objects) {
    super(view, 0, null);
    dirtyFlags = -1;
    ((ConstraintLayout) objects[0]).setTag(null);
    view.setTag(w4.a_2.dataBinding, this);
    k();
  }

  @Override
	public final boolean j() {
    synchronized (this) {
      if (dirtyFlags == 0)
        return false;
    }
    return true;
  }

  @Override
	public final void k() {
    // A single rebind bit that nothing in f() reads.
    synchronized (this) {
      dirtyFlags = 0x1;
    }
    r();
  }

  @Override
  public final boolean o(int index, int value, Object object) {
    switch (index) {

    }
    return false;
  }

  @Override
	public final void f() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
