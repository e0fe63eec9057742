/*
 * Keeps the sale point list screen in step with its view model through a bitmask of pending work.
 * A LiveData change reaches onFieldChange by slot, and a handler sets that slot's bit.
 * executeBindings later reads only the values whose bits are set and applies them to visibility,
 * the list and the counter text. invalidateAll sets bit 0x20, which every mask contains, so the
 * first pass pushes everything and also applies window insets to the header. Every method here
 * reads or writes pendingFlags inside synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindings.BindingAdapters;
import quebec.artm.chrono.R;
import ralrivio.RalriVioViewModel;

/**
 * Binds the sale point list screen to four LiveData values of RalriVioViewModel: empty,
 * resultsCount, salePoints and loading.
 */
public final class SalePointsBinding extends SalePointsBaseBinding {
  /**
   * Maps layout ids of views found by id rather than by binding tag to their indices 7-12 in the
   * mapBindings array.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = (new SparseIntArray());
        viewIdMap.put(R.id.activity_sale_point_header,7);
        viewIdMap.put(R.id.sales_point_nearby_back_button,8);
        viewIdMap.put(R.id.sale_points_header_icon_imageView,9);
        viewIdMap.put(R.id.sale_points_header_title_textView,10);
        viewIdMap.put(R.id.sales_point_search_header_compose_view,11);
        viewIdMap.put(R.id.activity_sale_point_loading_progressBar,12);
      }

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout loadingLayout;

  public final ConstraintLayout searchLayout;

  // Bits 0-3 mark the observed LiveData slots; 0x20 is set by invalidateAll.
  public long pendingFlags = -1l;

  public SalePointsBinding(final View view) {
    // Thirteen entries, indices 0-12; entries 7-12 come from viewIdMap.
    this(view, mapBindings(null, view, 13, null, viewIdMap));
  }

  // Receives the views found once by mapBindings.
  private SalePointsBinding(final View view, final Object[] bindings) {
    // Positional order of the base constructor: title 6, subtitle 5, list 2, counter 1, back
    // button 8, search view 11.
    super(null, view,
          ((TextView) bindings[6]),
  ((TextView) bindings[5]),
  ((RecyclerView) bindings[2]),
  ((TextView) bindings[1]),
  ((ImageButton) bindings[8]),
  ((ComposeView) bindings[11]));
    this.title.setTag(null);
        this.subtitle.setTag(null);
        this.headerLayout = ((ConstraintLayout) bindings[0]);
        this.headerLayout.setTag(null);
        this.loadingLayout = ((ConstraintLayout) bindings[3]);
        this.loadingLayout.setTag(null);
        this.searchLayout = ((ConstraintLayout) bindings[4]);
        this.searchLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.counterText.setTag(null);
        // Lets DataBindingUtil.getBinding find this object from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding,this);
      this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this){
            // Snapshots and clears under the lock, so bits set during the pass schedule the next
            // one.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0l;
    }
    RalriVioViewModel viewModel = this.viewModel;
    List viewModelSalePoints;
    String viewModelResultsCount;
    boolean viewModelEmpty;
    boolean viewModelLoading;
    boolean viewModelNotEmpty;

        // 63 spans all six bits. If none is set, every later mask misses as well, and the else
        // defaults never reach a view.
        if(((dirtyFlags)&(63l))!=0){

                        // Worked example: when the list changes, onFieldChange(2, ..., 0) sets bit
                        // 4. Since 4 & 49 is 0, empty keeps its default here, and its visibility
                        // step below is skipped too.
                        if(((dirtyFlags)&(49l))!=0){
                    androidx.lifecycle.MutableLiveData emptyData = viewModel != null ? viewModel.getEmpty() : null;
                    updateLiveDataRegistration(0,emptyData);
                    viewModelEmpty = safeUnbox(emptyData != null ? (Boolean) emptyData.getValue() : null);
                    // With a null view model or value, empty unboxes to false and notEmpty to
                    // true. A full rebind without data therefore passes true for the list and
                    // false for the other three views.
                    viewModelNotEmpty = safeUnbox(!viewModelEmpty);
                } else {
                    viewModelEmpty = false;
                    viewModelNotEmpty = false;
                }
            if(((dirtyFlags)&(50l))!=0){
                    androidx.lifecycle.MutableLiveData resultsCountData = viewModel != null ? viewModel.getResultsCount() : null;
                    updateLiveDataRegistration(1,resultsCountData);
                    viewModelResultsCount = resultsCountData != null ? (String) resultsCountData.getValue() : null;
                } else {
                    viewModelResultsCount = null;
                }
            if(((dirtyFlags)&(52l))!=0){
                    androidx.lifecycle.MutableLiveData salePointsData = viewModel != null ? viewModel.getSalePoints() : null;
                    updateLiveDataRegistration(2,salePointsData);
                    viewModelSalePoints = salePointsData != null ? (List) salePointsData.getValue() : null;
                } else {
                    viewModelSalePoints = null;
                }
            if(((dirtyFlags)&(56l))!=0){
                    androidx.lifecycle.MutableLiveData loadingData = viewModel != null ? viewModel.getLoading() : null;
                    updateLiveDataRegistration(3,loadingData);
                    viewModelLoading = safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                } else {
                    viewModelLoading = false;
                }
        }
        else {
            viewModelResultsCount = null;
            viewModelSalePoints = null;
            viewModelNotEmpty = false;
            viewModelLoading = false;
            viewModelEmpty = false;
        }
        // Guarded by the same mask 49 as the empty value, so only freshly computed values are
        // used.
        if(((dirtyFlags)&(49l))!=0){
                        BindingAdapters.setVisible(this.title,viewModelEmpty);
                        BindingAdapters.setVisible(this.subtitle,viewModelEmpty);
                        BindingAdapters.setVisible(this.searchLayout,viewModelEmpty);
                        BindingAdapters.setVisible(this.recyclerView,viewModelNotEmpty);
        }
        // Only the full-rebind bit reaches here, so insets are applied once per invalidateAll, not
        // on each data change.
        if(((dirtyFlags)&(32l))!=0){
                        BindingAdapters.applyWindowInsets(this.headerLayout,true,null);
        }
        if(((dirtyFlags)&(56l))!=0){
                        BindingAdapters.setVisible(this.loadingLayout,viewModelLoading);
        }
        if(((dirtyFlags)&(52l))!=0){
                        // Receives null when the view model or its LiveData is missing.
                        BindingAdapters.setRecyclerViewData(this.recyclerView,viewModelSalePoints);
        }
        if(((dirtyFlags)&(50l))!=0){
                        TextViewBindingAdapter.setText(this.counterText,viewModelResultsCount);
        }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this){
            // True from invalidateAll until the pass that clears the flags.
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
            // Assigned rather than ORed; 32 is in every mask, so no pending slot bit is lost.
            this.pendingFlags=(32l);
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps each slot registered in executeBindings to its bit, 1 << slot: 0 empty, 1 results
    // count, 2 sale points, 3 loading. A true result makes the framework schedule a rebind.
    switch (localFieldId) {
      case 0: {
        return this.onLoadingChanged((fieldId));
      }
      case 1: {
        return this.onListChanged((fieldId));
      }
      case 2: {
        return this.onErrorChanged((fieldId));
      }
      case 3: {
                // Only fieldId 0 marks a bit.
                if ((fieldId) != (0)) {
                  return (false);
                }

                // Slot 3, loading: bit 8 drives only loadingLayout's visibility.
                synchronized(this){
                                  this.pendingFlags|=(8l);
                                }
                return (true);
      }
      default: {
        return false;
      }
    }
  }

  /**
   * Slot 2, the sale point list: bit 4 makes the next pass reread it and hand it to
   * setRecyclerViewData.
   */
  public final boolean onErrorChanged(final int id) {
    switch (id) {
      case 0: {
                synchronized(this){
                                  this.pendingFlags|=(4l);
                                }
                return (true);
      }
      default: {
        return false;
      }
    }
  }

  /**
   * Slot 0, the empty flag: bit 1 refreshes the four visibility calls guarded by mask 49.
   */
  public final boolean onLoadingChanged(final int id) {
    switch (id) {
      case 0: {
                synchronized(this){
                                  this.pendingFlags|=(1l);
                                }
                return (true);
      }
      default: {
        return false;
      }
    }
  }

  /**
   * Slot 1, the results count: bit 2 refreshes counterText.
   */
  public final boolean onListChanged(final int id) {
    switch (id) {
      case 0: {
                synchronized(this){
                                  this.pendingFlags|=(2l);
                                }
                return (true);
      }
      default: {
        return false;
      }
    }
  }

    /**
     * Rejects every variable id. viewModel is assigned as a field and marks no bit, so it is only
     * read once some pass is requested, for example by invalidateAll.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
