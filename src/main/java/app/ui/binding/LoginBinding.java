/*
 * Connects the login form's views to a LoginViewModel in both directions. A LiveData change
 * reaches onFieldChange with the slot it was registered under, and a per-slot handler sets one
 * dirty bit. The framework then calls executeBindings, which rereads only the LiveData whose bits
 * are set and pushes those values into the inputs, error layouts and submit button. Typed text
 * returns through onAttrChanged, and clicks return through onClick as navigation values or a login
 * call. Every method here reads or writes dirtyFlags inside synchronized(this).
 */
package app.ui.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import handlers.AttrChangeHandler;
import androidx.databinding.InverseBindingListener;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindings.BindingAdapters;
import app.login.LoginDataModel;
import app.login.LoginViewModel;
import app.ui.listeners.InverseTextListener;
import app.util7.Encoder;
import quebec.artm.chrono.ui.login.LoginNavigation;
import quebec.artm.chrono.ui.widgets.MainButton;

public final class LoginBinding extends FormFieldsBinding implements ClickHandler, AttrChangeHandler {
  /**
   * Passed to setTextWatcher as the inverse listener of the email field. onAttrChanged tells it
   * apart from passwordWatcher by reference, so the two must stay distinct objects.
   */
  public final InverseTextListener emailWatcher = new InverseTextListener(this,21);

  /**
   * Same role for the password field, the upper view.
   */
  public final Encoder passwordWatcher = new Encoder(this,21);

  public final ClickCallback createAccountListener;

  public final ClickCallback helpListener;

  public final ClickCallback submitListener;

  public final ClickCallback forgotPasswordListener;

  // Bits 0-6 mark the observed LiveData slots; 0x100 is set by invalidateAll.
  public long dirtyFlags = -1l;

  public LoginBinding(final View view) {
    // Asks mapBindings for a nine-entry array, indices 0-8, with no id map. The private
    // constructor casts those entries to the expected view types.
    this(view, mapBindings(null, view, 9, null, null));
  }

  // Receives the views found once by mapBindings.
  private LoginBinding(final View view, final Object[] bindings) {
    // Eight entries go by index into the base class's view fields. Index 0, a ConstraintLayout, is
    // only untagged below and is not kept.
    super(null, view, (MainButton) bindings[7], (TextView) bindings[8],
        (TextInputEditText) bindings[2], (TextInputLayout) bindings[1],
        (TextView) bindings[5], (TextView) bindings[6],
        (TextInputEditText) bindings[4], (TextInputLayout) bindings[3]);
        // Clears the tags that mapBindings used to locate these views.
        this.submitButton.setTag(null);
          this.label.setTag(null);
          this.inputEdit.setTag(null);
          this.inputLayout.setTag(null);
          this.helper.setTag(null);
          this.labels.setTag(null);
          this.upper.setTag(null);
          this.upperField.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Registers this object on the root view so that DataBindingUtil.getBinding can find it.
          view.setTag(androidx.databinding.library.R.id.dataBinding,this);
        
        // The middle argument matches the id that onClick branches on: 4 create account, 2 help, 3
        // login, 1 forgotten password.
        this.createAccountListener = new ClickCallback(this,4,2);
        this.helpListener = new ClickCallback(this,2,2);
        this.submitListener = new ClickCallback(this,3,2);
        this.forgotPasswordListener = new ClickCallback(this,1,2);
        // Replaces the all-ones initial flags with the single full-rebind bit and schedules the
        // first pass. That pass attaches the listeners and pushes every value.
        this.invalidateAll();
  }

  @Override
      public final boolean hasPendingBindings() {
        // True while any bit is set, including the time between invalidateAll and the next
        // executeBindings.
        synchronized(this){
                    if(this.dirtyFlags!=0)
              {
            return true;
          }
                  }
        return(false);
      }

  @Override
      public final void invalidateAll() {
        synchronized(this){
                    // Assigns rather than ORs. Bit 0x100 is part of every mask in executeBindings,
                    // so every value is reread even though pending slot bits are dropped.
                    this.dirtyFlags=(256l);
                  }
        requestRebind();
      }

  @Override
      public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot given to updateLiveDataRegistration to its dirty bit, 1 << slot: 0
        // password error, 1 password text, 2 email text, 3 loginData itself, 4 loading, 5 email
        // error, 6 login enabled. A true result makes the framework schedule a rebind.
        switch ((localFieldId)) {
            case (1):{
            return (this.onPasswordChanged((fieldId)));
                  }
            case (0):{
            return (this.onEmailChanged((fieldId)));
                  }
            case (4):{
            return (this.onErrorChanged((fieldId)));
                  }
            case (5):{
            return (this.onEnabledChanged((fieldId)));
                  }
            case (6):{
                // Only fieldId 0 marks a bit; other ids return false and cause no rebind.
                if ((fieldId) != (0)) {
                  return (false);
                }

                // Slot 6, login enabled: bit 64 drives only submitButton.setEnabled.
                synchronized(this){
                                  this.dirtyFlags|=(64l);
                                }
                return (true);
                  }
            case (3):{
            return (this.onLoadingChanged((fieldId)));
                  }
            case (2):{
            return (this.onStatusChanged((fieldId)));
                  }
            default:{
                return (false);
                  }
          }
      }

  /**
   * Slot 2, the email text. Bit 4 lies only in masks 396 and 511, so the next pass rereads
   * emailData and sets inputEdit's text, leaving the other fields untouched.
   */
  public final boolean onStatusChanged(final int id) {
        switch (id) {
            case (0):{
                synchronized(this){
                                  this.dirtyFlags|=(4l);
                                }
                return (true);
              }
            default:{
                return (false);
              }
          }
      }

  /**
   * Slot 3, the loginData LiveData itself. Bit 8 is in every per-field mask, so a new
   * LoginDataModel makes the pass reread and re-register all six inner LiveData.
   */
  public final boolean onLoadingChanged(final int id) {
        switch (id) {
            case (0):{
                synchronized(this){
                                  this.dirtyFlags|=(8l);
                                }
                return (true);
              }
            default:{
                return (false);
              }
          }
      }

  /**
   * Slot 4, isLoading: bit 16 drives only the setLoading call on the submit button.
   */
  public final boolean onErrorChanged(final int id) {
        switch (id) {
            case (0):{
                synchronized(this){
                                  this.dirtyFlags|=(16l);
                                }
                return (true);
              }
            default:{
                return (false);
              }
          }
      }

  /**
   * Slot 1, the password text: bit 2 refreshes the upper field's text.
   */
  public final boolean onPasswordChanged(final int id) {
        switch (id) {
            case (0):{
                synchronized(this){
                                  this.dirtyFlags|=(2l);
                                }
                return (true);
              }
            default:{
                return (false);
              }
          }
      }

  /**
   * Slot 5, the email error: bit 32 refreshes inputLayout's error.
   */
  public final boolean onEnabledChanged(final int id) {
        switch (id) {
            case (0):{
                synchronized(this){
                                  this.dirtyFlags|=(32l);
                                }
                return (true);
              }
            default:{
                return (false);
              }
          }
      }

  /**
   * Slot 0, the password error: bit 1 refreshes upperField's error.
   */
  public final boolean onEmailChanged(final int id) {
        switch (id) {
            case (0):{
                synchronized(this){
                                  this.dirtyFlags|=(1l);
                                }
                return (true);
              }
            default:{
                return (false);
              }
          }
      }

  @Override
      public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags in one locked step. A change that arrives while binding
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this){
                    dirtyFlags=(this.dirtyFlags);
                    this.dirtyFlags=(0l);
                  }
        // Read once per pass. Assigning viewModel marks no bit by itself, so a pass only picks it
        // up when some bit is set, for example after invalidateAll.
        LoginViewModel viewModel = this.viewModel;
        String passwordError;
        String emailData;
        boolean isLoading;
        String emailError;
        boolean isLoginEnabled;
        String passwordData;

                // 511 covers all nine bits. When none is set, every later mask misses too, and the
                // else defaults only give the locals a value.
                if(((dirtyFlags)&(511l))!=0){
                    androidx.lifecycle.MutableLiveData viewModelLoginData = viewModel != null ? viewModel.loginData : null;
                    // Registering slot 3 again on each pass moves the observer when the view
                    // model's loginData object has changed. A null LiveData leaves the slot
                    // unobserved.
                    updateLiveDataRegistration(3,viewModelLoginData);
                    LoginDataModel loginData = viewModelLoginData != null ? (LoginDataModel) viewModelLoginData.getValue() : null;

                                // Worked example: after the email text changes, dirtyFlags is 4.
                                // Since 4 & 393 is 0, passwordError keeps its null default, and
                                // the same mask skips its setError call below.
                                if(((dirtyFlags)&(393l))!=0){
                                        androidx.lifecycle.MutableLiveData viewModelLoginDataPasswordError = loginData != null ? loginData.getPasswordError() : null;
                                        updateLiveDataRegistration(0,viewModelLoginDataPasswordError);
                                        passwordError = viewModelLoginDataPasswordError != null ? (String) viewModelLoginDataPasswordError.getValue() : null;
                                    } else {
                                        passwordError = null;
                                    }
                                if(((dirtyFlags)&(394l))!=0){
                                        androidx.lifecycle.MutableLiveData viewModelLoginDataPasswordData = loginData != null ? loginData.getPasswordData() : null;
                                        updateLiveDataRegistration(1,viewModelLoginDataPasswordData);
                                        passwordData = viewModelLoginDataPasswordData != null ? (String) viewModelLoginDataPasswordData.getValue() : null;
                                    } else {
                                        passwordData = null;
                                    }
                                if(((dirtyFlags)&(396l))!=0){
                                        androidx.lifecycle.MutableLiveData viewModelLoginDataEmailData = loginData != null ? loginData.getEmailData() : null;
                                        updateLiveDataRegistration(2,viewModelLoginDataEmailData);
                                        emailData = viewModelLoginDataEmailData != null ? (String) viewModelLoginDataEmailData.getValue() : null;
                                    } else {
                                        emailData = null;
                                    }
                                if(((dirtyFlags)&(408l))!=0){
                                        androidx.lifecycle.MutableLiveData viewModelLoginDataIsLoading = loginData != null ? loginData.isLoading() : null;
                                        updateLiveDataRegistration(4,viewModelLoginDataIsLoading);
                                        // safeUnbox turns a null or missing Boolean into false, so
                                        // a missing form passes false to setLoading.
                                        isLoading = safeUnbox(viewModelLoginDataIsLoading != null ? (Boolean) viewModelLoginDataIsLoading.getValue() : null);
                                    } else {
                                        isLoading = false;
                                    }
                                if(((dirtyFlags)&(424l))!=0){
                                        androidx.lifecycle.MutableLiveData viewModelLoginDataEmailError = loginData != null ? loginData.getEmailError() : null;
                                        updateLiveDataRegistration(5,viewModelLoginDataEmailError);
                                        emailError = viewModelLoginDataEmailError != null ? (String) viewModelLoginDataEmailError.getValue() : null;
                                    } else {
                                        emailError = null;
                                    }
                                if(((dirtyFlags)&(456l))!=0){
                                        androidx.lifecycle.MutableLiveData viewModelLoginDataIsLoginEnabled = loginData != null ? loginData.isLoginEnabled() : null;
                                        updateLiveDataRegistration(6,viewModelLoginDataIsLoginEnabled);
                                        isLoginEnabled = safeUnbox(viewModelLoginDataIsLoginEnabled != null ? (Boolean) viewModelLoginDataIsLoginEnabled.getValue() : null);
                                    } else {
                                        isLoginEnabled = false;
                                    }
                }
                else {
                    passwordData = null;
                    passwordError = null;
                    emailError = null;
                    emailData = null;
                    isLoginEnabled = false;
                    isLoading = false;
                }

                        // Each view update below uses the same mask as the value it consumes, so a
                        // defaulted local is never written to a view.
                        if(((dirtyFlags)&(456l))!=0){
                                                this.submitButton.setEnabled(isLoginEnabled);
                                      }
                        // Only the full-rebind bit attaches click listeners and text watchers.
                        // They are set once after invalidateAll, not on every data change.
                        if(((dirtyFlags)&(256l))!=0){
                                                this.submitButton.setOnClickListener(this.submitListener);
                                                this.label.setOnClickListener(this.createAccountListener);
                        // TextViewBindingAdapter notifies the inverse listener after each edit of
                        // inputEdit.
                        TextViewBindingAdapter.setTextWatcher(this.inputEdit,(null),null,null,emailWatcher);
                                                this.helper.setOnClickListener(this.forgotPasswordListener);
                                                this.labels.setOnClickListener(this.helpListener);
                        TextViewBindingAdapter.setTextWatcher(this.upper,(null),null,null,passwordWatcher);
                                      }
                        if(((dirtyFlags)&(408l))!=0){
                                                BindingAdapters.setLoading(this.submitButton,isLoading);
                                      }
                        if(((dirtyFlags)&(396l))!=0){
                                                // setText returns early when the text is unchanged.
                                                // This stops the loop through onAttrChanged from
                                                // rewriting the field with its own text.
                                                TextViewBindingAdapter.setText(this.inputEdit,emailData);
                                      }
                        if(((dirtyFlags)&(424l))!=0){
                                                this.inputLayout.setError(emailError);
                                      }
                        if(((dirtyFlags)&(394l))!=0){
                                                TextViewBindingAdapter.setText(this.upper,passwordData);
                                      }
                        if(((dirtyFlags)&(393l))!=0){
                                                this.upperField.setError(passwordError);
                                      }
    }

  @Override
  public final void onClick(int sourceId) {
        // The nested tests act as a switch on the ClickCallback ids. Any id outside 1-4, or a null
        // view model, does nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        LoginViewModel viewModel = this.viewModel;
                        if (viewModel != null) {
                            LoginNavigation navigation = LoginNavigation.CREATE_ACCOUNT;
                            viewModel.navigation.setValue(navigation);
                        }
                    }
                } else {
                    LoginViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.login();
                    }
                }
            } else {
                LoginViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LoginNavigation navigation = LoginNavigation.HELP;
                    viewModel.navigation.setValue(navigation);
                }
            }
        } else {
            LoginViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                LoginNavigation navigation = LoginNavigation.FORGOTTEN_PASSWORD;
                viewModel.navigation.setValue(navigation);
            }
        }
  }

  /**
   * Two-way binding of the inputs: the email and password texts go into the form's LiveData. With
   * no view model or form, the change is dropped.
   */
  @Override
  public final void onAttrChanged(InverseBindingListener source) {
    LoginViewModel viewModel = this.viewModel;
    LoginDataModel loginData = viewModel != null ? viewModel.loginData.getValue() : null;
    if (loginData == null) {
      return;
    }
    // Sources are compared by reference; any other listener falls through and changes nothing.
    if (source == emailWatcher) {
      loginData.getEmailData().setValue(TextViewBindingAdapter.getTextString(this.inputEdit));
    } else if (source == passwordWatcher) {
      loginData.getPasswordData().setValue(TextViewBindingAdapter.getTextString(this.upper));
    }
  }

    /**
     * Returns false for every id, so no variable is accepted through the generic setter; viewModel
     * is set through its field.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
