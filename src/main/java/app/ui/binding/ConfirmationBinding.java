/*
 * Binds a confirmation dialog layout (two buttons, an icon and two texts) to the view model's
 * dialogContent LiveData. The constructor resolves six views, tags the root with this binding and
 * calls invalidateAll, which schedules a full pass. executeBindings snapshots and clears
 * dirtyFlags under the lock, re-registers dialogContent on slot 0, copies the DialogData fields
 * into the views and, on a full pass, attaches the two click callbacks.
 */
package app.ui.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bindings.BindingAdapters;
import app.dialog.DialogData;

public final class ConfirmationBinding extends ActionPanelBinding implements ClickHandler {

  public final ClickCallback confirmListener;
  public final ClickCallback cancelListener;
  /**
   * Bit 0x1 marks a new dialogContent value and 0x4 a full rebind; the view contents are re-set
   * under mask 0x7.
   */
  public long dirtyFlags;

  public ConfirmationBinding(View view) {
    this(view, mapBindings(view));
  }

  // Resolves the layout's views by binding index.
  private static Object[] mapBindings(View view) {
    // Six is the view count: index 0 is the root, and 1 to 5 are cast to the icon, texts and
    // buttons in the constructor.
    return androidx.databinding.ViewDataBinding.mapBindings(null, view, 6, null, null);
  }

  private ConfirmationBinding(View view, Object[] objects) {
    super(null,
        view,
        ((AppCompatButton) objects[4]),
        ((AppCompatButton) objects[5]),
        ((ImageView) objects[1]),
        ((TextView) objects[2]),
        ((TextView) objects[3]));
    // All bits are set while the views are wired; invalidateAll at the end narrows this to 0x4.
    dirtyFlags = -1;
    primaryButton.setTag(null);
    secondaryButton.setTag(null);
    iconView.setTag(null);
    ((ConstraintLayout) objects[0]).setTag(null);
    titleView.setTag(null);
    messageView.setTag(null);
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // onClick maps both callback ids, 1 and 2, to the same dismiss event.
    confirmListener = new ClickCallback(this, 1, 2);
    cancelListener = new ClickCallback(this, 2, 2);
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
      // Only the full-rebind bit is set, but the dialog content is still re-read because 0x4 lies
      // inside the 0x7 mask.
      dirtyFlags = 0x4;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int index, Object object, int value) {
    // Slot 0 is the dialogContent LiveData registered in executeBindings; other slots return
    // false.
    switch (index) {
      case 0:

        object = ((androidx.lifecycle.MutableLiveData) object);
        return onModelChanged(value);
    }
    return false;
  }

  @Override
	public final void executeBindings() {
    long dirtyFlags = 0;
    var modelHasNoText = false;
    int modelImage = 0;
    String modelTitle = null;
    String modelSubtitle = null;
    String modelYesText = null;
    String modelNoText = null;
    synchronized (this) {
      // Copying and clearing under the lock keeps flags that another thread sets during this pass
      // for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    var vm = viewModel;
    if ((0x7l & dirtyFlags) != 0) {

      var value = ((vm != null) ? vm.dialogContent : null);
      // Registering on each pass moves the observer to the current view model's LiveData, or drops
      // it when the view model or its field is null.
      updateLiveDataRegistration(0, value);

      var model = ((value != null) ? (DialogData) value.getValue() : null);
      // With no DialogData, every text is set to null, the image to 0, and the primary button
      // stays visible because hasNoText stays false.
      if (model != null) {

        modelYesText = model.getYesText();
        modelNoText = model.getNoText();
        modelSubtitle = model.getSubtitle();
        modelHasNoText = model.getHasNoText();
        modelImage = model.getImage();
        modelTitle = model.getTitle();
      }
    }
    // Listeners are attached only on a full rebind, not on each content change.
    if ((dirtyFlags & 0x4l) != 0) {

      primaryButton.setOnClickListener(confirmListener);
      secondaryButton.setOnClickListener(cancelListener);
    }
    if ((dirtyFlags & 0x7l) != 0) {

      // The primary button shows the no text and is hidden when hasNoText is true; the secondary
      // button shows the yes text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(primaryButton, modelNoText);
      BindingAdapters.setInvisible(primaryButton, modelHasNoText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(secondaryButton, modelYesText);
      BindingAdapters.setImageSource(iconView,
          modelImage,
          null,
          null,
          null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, modelTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(messageView, modelSubtitle);
    }
  }

  @Override
  public final void onClick(int id) {
    // Ids 1 and 2 both set dismissEvent to true; other ids, and any click while the view model is
    // null, do nothing.
    switch (id) {

    case 1:

      var vm = viewModel;
      if (vm != null) {
        vm.dismissEvent.setValue(Boolean.TRUE);
      }
      return;

    case 2:

      var vm2 = viewModel;
      if (vm2 != null) {
        vm2.dismissEvent.setValue(Boolean.TRUE);
      }
    }
  }

  private boolean onModelChanged(int index) {
    // Only field id 0 marks the dialog content dirty.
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
