/*
 * Binds a login form's clicks to a BixiAuthViewModel held by FormBindingBase. The constructor
 * collects the views with mapBindings, creates two click callbacks and marks everything dirty, and
 * the first executeBindings pass attaches the callbacks. onClick handles ids 1 and 2, the ids
 * given to those callbacks: one first logs an analytics event, and both post the view model's
 * loginAction to its navigationEvent. No observable is watched, so the listeners are attached
 * again only after another invalidateAll.
 */
package app.ui.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.AnalyticParameter;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsService;
import bixiauth.BixiAuthViewModel;
import quebec.artm.chrono.R;
import analytics2.AnalyticsTracker;

public final class BixiLoginBinding extends FormBindingBase implements ClickHandler {
  /**
   * Maps the layout ids of views without binding tags to their slot in the mapBindings array;
   * slots 0, 1 and 2, used in the constructor, are not listed here.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_chrono_error_message, 3);
    sViewsWithIds.put(R.id.tv_bixi_login_title, 4);
    sViewsWithIds.put(R.id.edit_bixi_login_username, 5);
    sViewsWithIds.put(R.id.edit_bixi_login_password, 6);
    sViewsWithIds.put(R.id.progress_bar_btn_login, 7);
    sViewsWithIds.put(R.id.btn_bixi_login, 8);
  }

  public final ClickCallback createAccountListener;

  public final ClickCallback loginListener;

  public long dirtyFlags;

  public BixiLoginBinding(View root) {
    // 9 is the array size, one more than the highest slot (8) in sViewsWithIds.
    this(root, mapBindings(null, root, 9, null, sViewsWithIds));
  }

  // Receives the views collected once by mapBindings, indexed by their binding position.
  private BixiLoginBinding(View root, Object[] bindings) {
    super(null, root, (AppCompatButton) bindings[2], (AppCompatButton) bindings[8], (EditText) bindings[6], (EditText) bindings[5], (ProgressBar) bindings[7], (TextView) bindings[1]);
    // The invalidateAll call at the end of the constructor overwrites this value.
    this.dirtyFlags = -1L;
    this.primaryButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.messageView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // The ids 2 and 1 match the cases in onClick: 2 logs BIXI_CREATE_ACCOUNT before navigating,
    // and 1 only navigates.
    this.createAccountListener = new ClickCallback(this, 2, 2);
    this.loginListener = new ClickCallback(this, 1, 2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the only flag this binding uses; executeBindings attaches both listeners when
      // it is set.
      this.dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0)
        return true; 
    } 
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reads and clears the flags under the lock, so an invalidateAll running at the same time is
      // either picked up in this pass or left for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    if ((dirtyFlags & 0x2L) != 0L) {
      this.primaryButton.setOnClickListener(this.createAccountListener);
      this.messageView.setOnClickListener(this.loginListener);
    }
  }

  @Override
  public final void onClick(int sourceId) {
    BixiAuthViewModel formViewModel;
    switch (sourceId) {
      case 1:
        formViewModel = this.formViewModel;
        // A click before the view model is set does nothing.
        if (formViewModel != null)
          formViewModel.navigationEvent.setValue(formViewModel.loginAction);
        break;
      case 2:
        formViewModel = this.formViewModel;
        if (formViewModel != null) {
          AnalyticsTracker analytics = formViewModel.analytics;
          AnalyticsEvent event = AnalyticsEvent.BIXI_CREATE_ACCOUNT;
          AnalyticParameter[] parameters = new AnalyticParameter[0];
          ((AnalyticsService) analytics.getAnalyticService()).logEvent(event, parameters);
          // Posts the same loginAction as case 1, after the event has been logged.
          formViewModel.navigationEvent.setValue(formViewModel.loginAction);
        }
        break;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so the view model cannot be assigned through setVariable.
        return false;
    }
}
