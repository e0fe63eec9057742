/*
 * Shows a list of traffic icons in a recycler view with a progress bar, both fed from two LiveData
 * values of the view model. setDataModel or invalidateAll marks dirty bits and requests a pass.
 * executeBindings then re-registers each LiveData it reads under local field 0 or 1, so later
 * changes come back through onFieldChange as bit 1 or 2 and only the matching view is updated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.bindings.BindingAdapters;
import app.traffic.TrafficInfoViewModel;
import quebec.artm.chrono.R;
import androidx.databinding.ViewDataBinding;

public final
class TrafficInfoBinding extends ProgressRecyclerBaseBinding {

  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags;

  static {
	viewsWithIds = new SparseIntArray();
	// These two ids map the header text views to slots 3 and 4 of the five-slot array.
	viewsWithIds.put(R.id.traffic_info_title_textView, 3);
	viewsWithIds.put(R.id.traffic_info_charge_level_header_textView, 4);
  }

  public TrafficInfoBinding(View view) {
	this(view, mapBindings(null, view, 5, null, viewsWithIds));
  }

  // The views are mapped once and handed on, since the super call has to come first.
  private TrafficInfoBinding(View view, Object[] bindings) {
	  super(null, view, (RecyclerView) bindings[2],
			(ProgressBar) bindings[1]);
	// The -1 is replaced by 8 at once by invalidateAll below.
	dirtyFlags = -1;
	TextView textView = (TextView)bindings[4];
	TextView textView2 = (TextView)bindings[3];
	NestedScrollView view1 = (NestedScrollView) bindings[0];
	view1.setTag((Object) null);
	recyclerView.setTag((Object) null);
	progressBar.setTag((Object) null);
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
	  dirtyFlags = 8;
	}
	requestRebind();
  }

  @Override
  public void setDataModel(TrafficInfoViewModel viewModel) {
	// Bit 4 lies in both masks, so a new model rebinds the loading flag and the icon list.
	mViewModel = viewModel;
	synchronized(this) {
	  dirtyFlags |= 4;
	}
	requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	switch(localFieldId) {
	  case 0:
		LiveData loadingData = (LiveData) object;
		return markDirtyBit(fieldId);
	  case 1:
		LiveData iconsData = (LiveData) object;
		boolean changed = false;
		if (fieldId == 0) {
		  synchronized(this) {
			dirtyFlags |= 2;
			changed = true;
		  }
		}
		return changed;
	}

	return false;
  }

  public final boolean markDirtyBit(int fieldId) {
	if (fieldId == 0) {
	  synchronized(this) {
		dirtyFlags |= 1;
		return true;
	  }
	}

	return false;
  }

  @Override
  public final void executeBindings() {
	long dirty;
	synchronized(this) {
	  dirty = dirtyFlags;
	  dirtyFlags = 0;
	}

	// Bit 1 marks a change of the loading flag, bit 2 a change of the icon list, 8 rebinds all.
	TrafficInfoViewModel model = mViewModel;
	Object iconsValue = null;
	List icons = null;
	boolean loading = false;
	if ((dirty & 0xf) != 0) {
	  LiveData liveData;
	  // Mask 13 is bits 1, 4 and 8. For example, a loading change alone gives dirty 1, so 1 & 13
	  // is nonzero while 1 & 14 is zero, and only the progress bar is touched.
	  if ((dirty & 13) != 0) {
		if (model != null) {
		  liveData = model.getLoading();
		} else {
		  liveData = null;
		}

		// Registering, even with null, swaps the LiveData observed for slot 0, so a new model's
		// loading flag is watched and the old one dropped.
		updateLiveDataRegistration(0, liveData);
		Boolean loadingValue;
		if (liveData != null) {
		  loadingValue = (Boolean) liveData.getValue();
		} else {
		  loadingValue = null;
		}

		// A null model or a null value unboxes to false.
		loading = ViewDataBinding.safeUnbox(loadingValue);
	  }

	  if ((dirty & 14) != 0) {
		if (model != null) {
		  liveData = model.getTrafficIcons();
		} else {
		  liveData = null;
		}

		updateLiveDataRegistration(1, liveData);
		if (liveData != null) {
		  iconsValue = (List) liveData.getValue();
		}

		// With no model or no LiveData, icons stays null and null is passed to the recycler
		// adapter.
		icons = (List) iconsValue;
	  }
	}

	if ((dirty & 14) != 0) {
	  BindingAdapters.setRecyclerViewData(recyclerView, (List) icons);
	}

	if ((dirty & 13) != 0) {
	  BindingAdapters.setVisible(progressBar, loading);
	}

  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
