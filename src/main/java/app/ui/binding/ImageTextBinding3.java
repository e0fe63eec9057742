/*
 * Binds an accessory's name and availability to a title and a pair of icons, one for each state.
 * The constructor maps four views, hands the icons and title to the superclass, tags the root with
 * this binding and calls invalidateAll. invalidateAll sets bit 2 and asks for a pass, in which
 * executeBindings reads the model field and applies it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bindings.BindingAdapters;
import app.ui.vehicle.CarAccessoryDataModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final
class ImageTextBinding3 extends ImageTextBinding2 {

  public long dirtyFlags;

  public ImageTextBinding3(View view) {
	this(view, mapBindings(null, view, 4, null, null));
  }

  // The views are mapped once and handed on, since the super call has to come first.
  private ImageTextBinding3(View view, Object[] bindings) {
	  super(view, (ImageView) bindings[2],
			(ImageView) bindings[3],
			(TextView) bindings[1], null);
	dirtyFlags = -1;
	iconLeft.setTag((Object) null);
	iconRight.setTag((Object) null);
	titleView.setTag((Object) null);
	((ConstraintLayout) bindings[0]).setTag((Object) null);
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
	  dirtyFlags = 2;
	}
	requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	return false;
  }

  @Override
  public final void executeBindings() {
	long dirty;
	synchronized(this) {
	  dirty = dirtyFlags;
	  dirtyFlags = 0;
	}

	boolean available = false;
	boolean unavailable;
	CarAccessoryDataModel accessoryModel = this.viewModel;
	// Mask 3 covers bits 1 and 2; invalidateAll sets 2, so each full pass rebinds all three views.
	long changed = dirty & 3;
	String name = null;
	if (changed != 0) {
	  // With a null model, available stays false, so unavailable becomes true and the title gets
	  // null.
	  if (accessoryModel != null) {
		available = accessoryModel.isAvailable();
		name = accessoryModel.getName();
	  }

	  unavailable = available ^ true;
	} else {
	  unavailable = false;
	}

	if (changed != 0) {
	  // For example, an available accessory gives true for the left icon and false for the right;
	  // the two flags are always opposite.
	  BindingAdapters.setInvisible(iconLeft, available);
	  BindingAdapters.setInvisible(iconRight, unavailable);
	  TextViewBindingAdapter.setText(titleView, name);
	}

  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
