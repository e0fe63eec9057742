/*
 * Maps a trip summary row of nine views and binds no data: it declares no variables, observes
 * nothing, and executeBindings only clears the dirty flag. Three views go to the superclass.
 * invalidateAll sets bit 1 and requests a pass, so hasPendingBindings is true from construction
 * until that pass runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;

import quebec.artm.chrono.R;

public final
class TripSummaryBinding extends ThreeViewBinding {

  public static final SparseIntArray viewsWithIds;

  
  public long dirtyFlags;

  
  static {
	// Eight ids fill slots 1 to 8, and slot 0 is the root, for nine in all.
	viewsWithIds = new SparseIntArray();
	viewsWithIds.put(R.id.tv_time, 1);
	viewsWithIds.put(R.id.iv_alert, 2);
	viewsWithIds.put(R.id.iv_divider_alert, 3);
	viewsWithIds.put(R.id.tv_duration, 4);
	viewsWithIds.put(R.id.trip_summary_accessibility_view, 5);
	viewsWithIds.put(R.id.alert_accessibility_view, 6);
	viewsWithIds.put(R.id.container_milestones, 7);
	viewsWithIds.put(R.id.divider, 8);
  }

  public TripSummaryBinding(View view) {
	this(view, mapBindings(null, view, 9, null, viewsWithIds));
  }

  // The views are mapped once and handed on, since the super call has to come first.
  private TripSummaryBinding(View view, Object[] bindings) {
	// Slot 6 is the alert accessibility view, 8 the divider and 5 the trip summary accessibility
	// view, in that order.
	super(null, view, (View) bindings[6],
			(View) bindings[8],
			(View) bindings[5]);

	dirtyFlags = -1;

	FlexboxLayout milestones = (FlexboxLayout) bindings[7];
	ImageView alertIcon = (ImageView) bindings[2];
	ImageView alertDivider = (ImageView) bindings[3];
	TextView durationText = (TextView) bindings[4];
	TextView timeText = (TextView) bindings[1];
	((ConstraintLayout) bindings[0]).setTag(null);
	view.setTag(androidx.databinding.library.R.id.dataBinding, this);
	invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
	synchronized(this) {
	  if (dirtyFlags != 0) {
		return true;
	  }
	}

	return false;
  }

  @Override
  public final void invalidateAll() {
	synchronized(this) {
	  dirtyFlags = 1;
	}

	requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	return false;
  }

  @Override
  public final void executeBindings() {
	synchronized(this) {
	  dirtyFlags = 0;
	}
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
