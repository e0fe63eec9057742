/*
 * Binds the delete-account form (a password input plus delete, forgotten-password and finish
 * buttons) to a view model. Its formState LiveData holds a DeleteDataDataModel that has its own
 * loading, enabled, password and showing-forgotten-password LiveData. executeBindings registers
 * formState on slot 1 and each nested LiveData on slots 0 and 2 to 4, so a change in any of them
 * sets its dirty bit and requests a rebind. onClick handles callback ids 1 to 3, which either
 * navigate or launch the delete action.
 */
package app.ui.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import handlers.AttrChangeHandler;
import androidx.databinding.InverseBindingListener;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import account.delete.DeleteAccountAction;
import account.delete.DeleteAccountViewModel;
import account.delete.DeleteDataDataModel;
import app.bindings.BindingAdapters;
import quebec.artm.chrono.R;
import quebec.artm.chrono.ui.login.LoginNavigation;
import quebec.artm.chrono.ui.widgets.MainButton;
import app.util7.Encoder;

public final class DeleteAccountBinding extends ActionFormBinding implements ClickHandler, AttrChangeHandler {

  /**
   * Maps two layout ids that have no field here to binding indexes 6 and 7, so mapBindings
   * resolves all eight views.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  /**
   * Given to setTextWatcher on a full rebind as the input field's attribute-changed listener.
   */
  public final Encoder callback;
  public final ClickCallback deleteListener;
  public final ClickCallback finishListener;
  public final ClickCallback forgotPasswordListener;
  /**
   * Bits: 0x1 loading, 0x2 formState, 0x4 enabled, 0x8 password, 0x10 showing forgotten password,
   * 0x40 full rebind.
   */
  public long dirtyFlags;

  public DeleteAccountBinding(View view) {
    this(view, mapBindings(view));
  }

  static {
    viewIds.put(R.id.nestedScrollView, 6);
    viewIds.put(R.id.fragment_delete_account_explanation_textView, 7);
  }

  // Resolves the layout's views by binding index.
  private static Object[] mapBindings(View view) {
    return androidx.databinding.ViewDataBinding.mapBindings(null, view, 8, null, viewIds);
  }

  private DeleteAccountBinding(View view, Object[] objects) {
    super(null,
        view,
        ((AppCompatButton) objects[5]),
        ((MainButton) objects[4]),
        ((AppCompatButton) objects[3]),
        ((TextInputLayout) objects[1]),
        ((TextInputEditText) objects[2]));
    // Every bit is set until invalidateAll() at the end of the constructor narrows it to 0x40.
    dirtyFlags = -1;
    submitButton.setTag(null);
    nextButton.setTag(null);
    backButton.setTag(null);
    inputLayout.setTag(null);
    inputField.setTag(null);
    ((ConstraintLayout) objects[0]).setTag(null);
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    callback = new Encoder(this, 19);
    // Callback ids as handled in onClick: 3 finishes (submit button), 2 deletes (next button), 1
    // opens forgotten password (back button).
    finishListener = new ClickCallback(this, 3, 2);
    deleteListener = new ClickCallback(this, 2, 2);
    forgotPasswordListener = new ClickCallback(this, 1, 2);
    invalidateAll();
  }

  @Override
	public final boolean hasPendingBindings() {
    // Pending while any bit is set, including a lone 0x40 after invalidateAll().
    synchronized (this) {
      if (dirtyFlags == 0)
        return false;
    }
    return true;
  }

  @Override
	public final void invalidateAll() {
    synchronized (this) {
      // 0x40 lies inside every mask of executeBindings, so a full pass re-reads each LiveData and
      // re-sets every view.
      dirtyFlags = 0x40;
    }
    requestRebind();
  }

  @Override
	public final boolean onFieldChange(int index, Object object, int value) {
    // Slots: 0 loading, 1 formState, 2 enabled, 3 password, 4 showing forgotten password; each
    // sets its bit only for field id 0.
    switch (index) {

      case 4 :

        object = ((androidx.lifecycle.MutableLiveData) object);
        if (value == 0) {
          synchronized (this) {
            dirtyFlags |= 0x10;
          }
          return true;
        }
        return false;

      case 3 :

        object = ((androidx.lifecycle.MutableLiveData) object);
        return onPasswordChanged(value);
      case 2 :

        object = ((androidx.lifecycle.MutableLiveData) object);
        return onEnabledChanged(value);
      case 1 :

        object = ((androidx.lifecycle.LiveData) object);
        return onFormStateChanged(value);
      case 0 :

        object = ((androidx.lifecycle.MutableLiveData) object);
        return onLoadingChanged(value);
    }
    return false;
  }

  @Override
	public final void executeBindings() {
    long dirtyFlags = 0;
    var isEnabledButtonLoginString = false;
    String errorLoginButtonString = null;
    var isLoadingButtonLoginString = false;
    var isShowingForgotPasswordButtonString = false;
    String passwordEditTextString = null;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Snapshot and clear under the lock, so flags set during this pass wait for the next one.
      this.dirtyFlags = 0;
    }
    DeleteAccountViewModel vm = viewModel;
    if ((0x7Fl & dirtyFlags) != 0) {

      var model = ((vm != null) ? vm.formState : null);
      // Registering on each pass moves the observer to the current view model's formState, or
      // drops it when either one is null.
      updateLiveDataRegistration(1, model);

      var currentFormModel = ((model != null) ? (DeleteDataDataModel) model.getValue() : null);

      // 0x2 lies in each sub-mask, so a new form state re-reads and re-registers all nested
      // LiveData. With dirtyFlags 0x1, only this block and setLoading run: 0x63 & 0x1 is 1, while
      // 0x66, 0x62, 0x6a and 0x72 each give 0.
      if ((dirtyFlags & 0x63l) != 0) {

        var value = ((currentFormModel != null) ? currentFormModel.isLoading() : null);
        updateLiveDataRegistration(0, value);

        // safeUnbox turns a null value into false.
        isLoadingButtonLoginString = safeUnbox((value != null) ? (Boolean) value.getValue() : null);
      }
      if ((dirtyFlags & 0x66l) != 0) {

        var value = ((currentFormModel != null) ? currentFormModel.isEnabled() : null);
        updateLiveDataRegistration(2, value);

        isEnabledButtonLoginString = safeUnbox((value != null) ? (Boolean) value.getValue() : null);
      }
      if ((dirtyFlags & 0x62L) != 0) {
        if (currentFormModel != null) {

          // The error comes from a plain getter, not LiveData, so it refreshes only on a
          // form-state change, a full rebind or bit 0x20.
          errorLoginButtonString = currentFormModel.getPasswordError();
        }
      }
      if ((dirtyFlags & 0x6aL) != 0) {

        var value = ((currentFormModel != null) ? currentFormModel.getPasswordData() : null);
        updateLiveDataRegistration(3, value);
        if (value != null) {

          passwordEditTextString = (String) value.getValue();
        }
      }
      if ((dirtyFlags & 0x72L) != 0) {

        var value = ((currentFormModel != null) ? currentFormModel.isShowingForgottenPassword() : null);
        updateLiveDataRegistration(4, value);

        isShowingForgotPasswordButtonString = safeUnbox((value != null) ? (Boolean) value.getValue() : null);
      }
    }
    if ((dirtyFlags & 0x40L) != 0) {

      submitButton.setOnClickListener(finishListener);
      nextButton.setOnClickListener(deleteListener);
      backButton.setOnClickListener(forgotPasswordListener);
      // The keyboard and the text watcher are set up only on a full rebind.
      BindingAdapters.setKeyboardVisible(inputField, true);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, callback);
    }
    if ((dirtyFlags & 0x66l) != 0) {

      nextButton.setEnabled(isEnabledButtonLoginString);
    }
    if ((dirtyFlags & 0x72l) != 0) {

      BindingAdapters.setVisible(backButton, isShowingForgotPasswordButtonString);
    }
    if ((dirtyFlags & 0x63l) != 0) {

      BindingAdapters.setLoading(nextButton, isLoadingButtonLoginString);
    }
    if ((dirtyFlags & 0x62l) != 0) {

      inputLayout.setError(errorLoginButtonString);
    }
    if ((dirtyFlags & 0x6aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(inputField, passwordEditTextString);
    }
  }

  @Override
  public final void onClick(int id) {

    // Id 1 opens the forgotten-password screen; with a null view model, every click does nothing.
    if (id == 1) {

      var vm = viewModel;
      if (vm != null) {
        vm.navigationEvent.setValue(LoginNavigation.FORGOTTEN_PASSWORD);
      }
    } else {
      if (id == 2) {

        var vm = viewModel;
        if (vm != null) {

          var form = (DeleteDataDataModel) vm.formState.getValue();
          var passwordData = ((form != null) ? form.getPasswordData() : null);
          var password = ((passwordData != null) ? (String) passwordData.getValue() : null);
          // A missing form, password LiveData or value counts as an empty password.
          if (password == null)
            password = "";
          if (password.length() > 0) {
            // The view model serves as the coroutine scope, and DeleteAccountAction runs with an
            // empty context and the default start.
            kotlinx.coroutines.BuildersKt.launch(vm, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteAccountAction(vm).invoke(continuation));
          } else {
            // An empty password sets an error message instead of launching the deletion.
            vm.setErrorMessage(R.string.delete_account_empty_password);
          }
        }
      } else {
        if (id == 3) {

          var vm = viewModel;
          if (vm != null) {
            // Id 3 finishes the flow; other ids have no effect.
            vm.navigationEvent.setValue(LoginNavigation.FINISH);
          }
        }
      }
    }
  }

  /**
   * Each of these four handlers sets one bit, and only for field id 0: loading 0x1, form state
   * 0x2, enabled 0x4, password 0x8.
   */
  public final boolean onLoadingChanged(int index) {
    if (index == 0) {
      synchronized (this) {
        dirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  public final boolean onFormStateChanged(int index) {
    if (index == 0) {
      synchronized (this) {
        dirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }

  public final boolean onEnabledChanged(int index) {
    if (index == 0) {
      synchronized (this) {
        dirtyFlags |= 4;
      }
      return true;
    }
    return false;
  }

  public final boolean onPasswordChanged(int index) {
    if (index == 0) {
      synchronized (this) {
        dirtyFlags |= 8;
      }
      return true;
    }
    return false;
  }

  /**
   * Two-way binding of the password input: its text goes into the form state's password. With no
   * view model or form state, the change is dropped.
   */
  @Override
  public final void onAttrChanged(InverseBindingListener source) {
    DeleteAccountViewModel vm = viewModel;
    DeleteDataDataModel form = vm != null ? vm.formState.getValue() : null;
    if (form != null) {
      form.getPasswordData().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField));
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
