/*
 * Binds a constraint layout that includes two child layouts, and binds nothing of its own. It only
 * tracks which child changed and passes invalidation, pending checks and binding passes down to
 * both. The view tree is mapped once into a three-slot array, the included bindings are linked as
 * children, and then invalidateAll schedules the first pass. dirtyFlags holds bit 1 for a change
 * in the included layout, bit 2 for the header and bit 4 for a full rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import quebec.artm.chrono.R;

public final
class FloatingPanelsBinding extends SingleConstraintBinding {

  public static final IncludedLayouts includes = new IncludedLayouts(3);

  public long dirtyFlags;

  static {
	String[] layouts = {"floating_search_bar", "floating_planner"};
	// Registers the two includes under view 0, the root, so they are mapped into slots 1 and 2 of
	// the three-slot array.
	includes.setIncludes(0, layouts, new int[]{1, 2}, new int[]{R.layout.floating_search_bar, R.layout.floating_planner});
  }

  public FloatingPanelsBinding(Object component, View root, ButtonBarBinding header,
		TextBindingBase includedLayout, ConstraintLayout layout) {
	super(component, root, header, includedLayout, layout);
  }

  public FloatingPanelsBinding(View root) {
	this(root, mapBindings(null, root, 3, includes, null));
  }

  private FloatingPanelsBinding(View root, Object[] bindings) {
	// Slot 2 holds the planner include as the header, slot 1 the search bar include and slot 0 the
	// root.
	this(null, root, (ButtonBarBinding) bindings[2], (TextBindingBase) bindings[1], (ConstraintLayout) bindings[0]);
	this.dirtyFlags = -1L;
	// Both included bindings are linked back to this one.
	setContainedBinding(this.header);
	setContainedBinding(this.includedLayout);
	this.container.setTag(null);
	setRootTag(root);
	invalidateAll();
  }

  @Override
  public final void executeBindings() {
	// This layout binds nothing itself. It only clears its own flags and runs the pending bindings
	// of both children (executeBindingsOn: a contained binding's executePendingBindings hands back to
	// this one, which is executing, and would only schedule another pass, frame after frame).
	synchronized(this) {
	  dirtyFlags = 0;
	}
	executeBindingsOn(super.includedLayout);
	executeBindingsOn(super.header);
  }

  @Override
  public final boolean hasPendingBindings() {
	synchronized(this) {
	  if (dirtyFlags != 0) {
		return true;
	  }
	}

	if (super.includedLayout.hasPendingBindings()) {
	  return true;
	} else {
	  return super.header.hasPendingBindings();
	}

  }

  @Override
  public final void invalidateAll() {
	synchronized(this) {
	  // Only bit 4 is set here; the children are invalidated through their own calls below.
	  dirtyFlags = 4;
	}
	super.includedLayout.invalidateAll();
	super.header.invalidateAll();
	super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	switch(localFieldId) {
	  case 0:
		TextBindingBase included = (TextBindingBase) object;
		return markDirtyBit(fieldId);
	  case 1:
		ButtonBarBinding changedHeader = (ButtonBarBinding) object;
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
