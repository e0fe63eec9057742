/*
 * Binding for a Spinner inside a FrameLayout. It has no binding expressions and observes nothing,
 * so its bitmask only records whether a pass is pending, and executeBindings merely clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import quebec.artm.chrono.R;

public final class SpinnerBinding extends SpinnerBindingBase {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = (new SparseIntArray());
        viewIdMap.put(R.id.innerSpinner,1);
      }

  public final FrameLayout frame;

  /**
   * Starts as all ones; invalidateAll in the constructor then replaces it with 2.
   */
  public long pendingFlags = -1l;

  public SpinnerBinding(final View view) {
    // Two entries: 0 is the FrameLayout, and 1 is the spinner found through viewIdMap.
    this(view, mapBindings(null, view, 2, null, viewIdMap));
  }

  // Receives the views found once by mapBindings.
  private SpinnerBinding(final View view, final Object[] bindings) {
    super(null, view,
          ((Spinner) bindings[1]));
    this.frame = ((FrameLayout) bindings[0]);
        this.frame.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding,this);
      this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this){
            this.pendingFlags = 0l;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this){
            if(this.pendingFlags!=0)
      {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this){
            // Bit 2 keeps hasPendingBindings true until the next executeBindings runs.
            this.pendingFlags=(2l);
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed slots, so a field change never triggers a rebind.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
