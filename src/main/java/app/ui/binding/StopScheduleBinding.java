/*
 * Binds a stop's schedule header to a StopScheduleViewModel through four ObservableFields and one
 * LiveData, each registered in its own local slot with its own dirty bit. onFieldChange turns a
 * reported change into that bit. executeBindings re-reads only the sources whose bit, or an
 * invalidation bit, is set, then applies each result to its views in separate groups. Texts are
 * combined with string resources to build content descriptions and the stop code label. Visibility
 * of the direction views, favorite icon, loading animation and stop code follows the values read,
 * and the root layout's full-screen height is applied only on full invalidation.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.bindings.BindingAdapters;
import androidx.databinding.ObservableField;
import quebec.artm.chrono.R;
import quebec.artm.chrono.ui.widgets.CheckableIcon;
import app.schedule2.RouteInfo;
import app.schedule2.StopData;
import stopschedule.StopScheduleViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class StopScheduleBinding extends StopScheduleBindingBase {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Untagged views such as the header, the icons and the schedule list get slots 9 to 15; slots
    // 0 to 8 come from binding tags.
    sViewsWithIds.put(R.id.header, 9);
    sViewsWithIds.put(R.id.transport_type_imageView, 10);
    sViewsWithIds.put(R.id.disruptionButton, 11);
    sViewsWithIds.put(R.id.favoriteIcon, 12);
    sViewsWithIds.put(R.id.infoIcon, 13);
    sViewsWithIds.put(R.id.legendIcon, 14);
    sViewsWithIds.put(R.id.schedule_list, 15);
  }

  /**
   * Slot 0 is not passed to the base constructor, so this class keeps it itself for the
   * full-height adapter.
   */
  public final ConstraintLayout rootLayout;

  /**
   * Bits: 0x1 route, 0x2 refreshing flag, 0x4 map-mode flag, 0x8 direction string, 0x10 selected
   * stop, 0x40 full invalidation; every group mask also includes 0x20.
   */
  public long dirtyFlags;

  public StopScheduleBinding(View root) {
    this(root, mapBindings(null, root, 16, null, sViewsWithIds));
  }

  // Receives the views collected once by mapBindings, indexed by their binding position.
  private StopScheduleBinding(View root, Object[] bindings) {
    super(null, root, (CheckableIcon) bindings[5], (TextView) bindings[4], (ImageView) bindings[11], (CheckableIcon) bindings[12], (LottieAnimationView) bindings[8], (ImageView) bindings[13], (ImageView) bindings[14], (TextView) bindings[2], (TextView) bindings[7], (ConstraintLayout) bindings[6], (RecyclerView) bindings[15], (TextView) bindings[3], (TextView) bindings[1], (ImageView) bindings[10]);
    this.dirtyFlags = -1L;
    this.favoriteIcon.setTag(null);
    this.titleView.setTag(null);
    this.loadingAnimation.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleView.setTag(null);
    this.descriptionView.setTag(null);
    this.contentLayout.setTag(null);
    this.priceView.setTag(null);
    this.ratingView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 64 is 0x40, which is contained in every group mask (0x61, 0x62, 0x64, 0x68, 0x70 and
      // 0x40), so the first pass recomputes and applies everything.
      this.dirtyFlags = 64;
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

  /**
   * The fieldId arrives in the localFieldId parameter. Only 0 marks the route dirty, and any other
   * property id is ignored.
   */
  public final boolean onRouteChanged(int localFieldId) {
    switch (localFieldId) {
      case 0:
        synchronized(this) {
          this.dirtyFlags |= 0x1L;
          return true;
        } 
    } 
    return false;
  }

  /**
   * This method and the two below follow the same pattern as onRouteChanged, setting 0x2, 0x4 and
   * 0x8 respectively.
   */
  public final boolean onRealtimeChanged(int localFieldId) {
    switch (localFieldId) {
      case 0:
        synchronized(this) {
          this.dirtyFlags |= 0x2L;
          return true;
        } 
    } 
    return false;
  }

  public final boolean onScheduleChanged(int localFieldId) {
    switch (localFieldId) {
      case 0:
        synchronized(this) {
          this.dirtyFlags |= 0x4L;
          return true;
        } 
    } 
    return false;
  }

  public final boolean onDirectionChanged(int localFieldId) {
    switch (localFieldId) {
      case 0:
        synchronized(this) {
          this.dirtyFlags |= 0x8L;
          return true;
        } 
    } 
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    ObservableField observableDirection;
    ObservableField observableSchedule;
    ObservableField observableRealtime;
    ObservableField observableRoute;
    MutableLiveData selectedStopData;
    switch (localFieldId) {
      // Slots 0 to 3 hold ObservableFields and go through the helpers; slot 4 holds the
      // selected-stop LiveData and is handled inline.
      case 0:
        observableRoute = (ObservableField)object;
        return onRouteChanged(fieldId);
      case 1:
        observableRealtime = (ObservableField)object;
        return onRealtimeChanged(fieldId);
      case 2:
        observableSchedule = (ObservableField)object;
        return onScheduleChanged(fieldId);
      case 3:
        observableDirection = (ObservableField)object;
        return onDirectionChanged(fieldId);
      case 4:
        selectedStopData = (MutableLiveData)object;
        if (fieldId == 0) {
          synchronized(this) {
            this.dirtyFlags |= 0x10L;
          } 
          return true;
        } 
        break;
    } 
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    StopScheduleViewModel viewModel = this.viewModel;
    String routeAccessibilityText;
    boolean realtimeAvailability;
    String description;
    boolean scheduleMapModeLive;
    int directionLabelVisibility;
    String stopLabelText;
    String stopAccessibilityText;
    boolean stopLabelVisible;
    String shortName;
    String directionAccessibilityText;
    String directionLabelText;
    String stopCodeText;
    String colorId;
    // Example: a route change leaves dirtyFlags at 0x1. 0x1 & 0x7f and 0x1 & 0x61 are nonzero, but
    // 0x1 & 0x62, 0x64, 0x68 and 0x70 are all zero, so only the route is re-read and only
    // ratingView is updated below.
    if ((0x7fL & dirtyFlags) != 0L) {
      if ((dirtyFlags & 0x61L) != 0L) {
        ObservableField routeSign;
        if (viewModel != null) {
          routeSign = viewModel.getSelectedRoute();
        } else {
          routeSign = null;
        } 
        // Re-registering on every pass keeps slot 0 on the current view model's field and drops
        // any previous one.
        updateRegistration(0, routeSign);
        RouteInfo route;
        if (routeSign != null) {
          route = (RouteInfo)routeSign.get();
        } else {
          route = null;
        }
        if (route != null) {
          colorId = route.getColor();
          shortName = route.getShortName();
        } else {
          shortName = null;
          colorId = null;
        }
        // The route text and its accessibility text are built from the same short name in this
        // block, so they are recomputed together.
        String pattern = this.ratingView.getResources().getString(R.string.content_desc_route);
        routeAccessibilityText = String.format(pattern, shortName);
      } else {
        shortName = null;
        routeAccessibilityText = null;
        colorId = null;
      }
      if ((dirtyFlags & 0x62L) != 0L) {
        ObservableField realTimeAvailability;
        if (viewModel != null) {
          realTimeAvailability = viewModel.getRefreshingLive();
        } else {
          realTimeAvailability = null;
        } 
        updateRegistration(1, realTimeAvailability);
        // A missing field or a null value unboxes to false.
        realtimeAvailability = safeUnbox(realTimeAvailability != null ? (Boolean)realTimeAvailability.get() : null);
        if ((dirtyFlags & 0x62L) != 0L)
          if (realtimeAvailability) {
            dirtyFlags |= 1024L;
          } else {
            dirtyFlags |= 512L;
          }  
        // Picks the realtime-availability string when the flag read from getRefreshingLive is
        // true, and the no-realtime string otherwise.
        description = this.descriptionView.getResources().getString(realtimeAvailability ? R.string.schedule_realtime_availability : R.string.schedule_no_realtime_availability);
      } else {
        realtimeAvailability = false;
        description = null;
      }
      if ((dirtyFlags & 0x64L) != 0L) {
        ObservableField scheduleMapModeLiveStatus;
        if (viewModel != null) {
          scheduleMapModeLiveStatus = viewModel.getMapModeLive();
        } else {
          scheduleMapModeLiveStatus = null;
        } 
        updateRegistration(2, scheduleMapModeLiveStatus);
        scheduleMapModeLive = safeUnbox(scheduleMapModeLiveStatus != null ? (Boolean)scheduleMapModeLiveStatus.get() : null);
      } else {
        scheduleMapModeLive = false;
      }
      if ((dirtyFlags & 0x68L) != 0L) {
        ObservableField directionLabel;
        if (viewModel != null) {
          directionLabel = viewModel.getFavoritesLive();
        } else {
          directionLabel = null;
        } 
        updateRegistration(3, directionLabel);
        if (directionLabel != null) {
          directionLabelText = (String)directionLabel.get();
        } else {
          directionLabelText = null;
        }
        String directionText = this.titleView.getResources().getString(R.string.content_desc_direction);
        directionAccessibilityText = String.format(directionText, directionLabelText);
        // TextUtils.isEmpty treats both null and an empty string as empty.
        boolean directionLabelEmpty = TextUtils.isEmpty(directionLabelText);
        if ((dirtyFlags & 0x68L) != 0L)
          if (directionLabelEmpty) {
            dirtyFlags |= 256L;
          } else {
            dirtyFlags |= 128L;
          }  
        // 8 is View.GONE and 0 is View.VISIBLE, so an empty direction hides both the title and the
        // content layout.
        if (directionLabelEmpty) {
          directionLabelVisibility = 8;
        } else {
          directionLabelVisibility = 0;
        }
      } else {
        directionLabelVisibility = 0;
        directionLabelText = null;
        directionAccessibilityText = null;
      }
      if ((dirtyFlags & 0x70L) != 0L) {
        MutableLiveData selectedStopData;
        if (viewModel != null) {
          selectedStopData = viewModel.getSelectedStop();
        } else {
          selectedStopData = null;
        } 
        updateLiveDataRegistration(4, selectedStopData);
        StopData stop;
        if (selectedStopData != null) {
          stop = (StopData)selectedStopData.getValue();
        } else {
          stop = null;
        }
        String code;
        if (stop != null) {
          stopLabelText = stop.getName();
          // The code label is shown only when the code has at least one character; the stop name
          // goes to the subtitle either way.
          stopLabelVisible = stop.getCode().length() > 0;
          code = stop.getCode();
        } else {
          code = null;
          stopLabelVisible = false;
          stopLabelText = null;
        }
        String parsedStopCode = this.priceView.getResources().getString(R.string.stop_code_label);
        // The visible label and its content description each wrap the same code in their own
        // resource pattern.
        stopCodeText = String.format(parsedStopCode, code);
        String descriptionStopCode = this.priceView.getResources().getString(R.string.stop_code_label_content_description);
        stopAccessibilityText = String.format(descriptionStopCode, code);
      } else {
        stopLabelVisible = false;
        stopAccessibilityText = null;
        stopLabelText = null;
        stopCodeText = null;
      }
    } else {
      // Reached only when no bit in 0x7f is set; none of the view groups below run in that case.
      stopLabelVisible = false;
      scheduleMapModeLive = false;
      directionLabelVisibility = 0;
      realtimeAvailability = false;
      stopAccessibilityText = null;
      stopCodeText = null;
      directionLabelText = null;
      directionAccessibilityText = null;
      shortName = null;
      routeAccessibilityText = null;
      colorId = null;
      description = null;
      stopLabelText = null;
    } 
    // The favorite icon's visibility follows the value from getMapModeLive.
    if ((dirtyFlags & 0x64L) != 0L)
      BindingAdapters.setVisible(this.favoriteIcon, scheduleMapModeLive); 
    if ((0x68L & dirtyFlags) != 0L) {
      if (getBuildSdkInt() >= 4)
        this.titleView.setContentDescription(directionAccessibilityText); 
      TextViewBindingAdapter.setText(this.titleView, directionLabelText);
      this.titleView.setVisibility(directionLabelVisibility);
      this.contentLayout.setVisibility(directionLabelVisibility);
    } 
    if ((0x62L & dirtyFlags) != 0L) {
      // The loading animation is visible exactly when the flag from getRefreshingLive is true, and
      // the matching description text is set alongside it.
      BindingAdapters.setVisible(this.loadingAnimation, realtimeAvailability);
      TextViewBindingAdapter.setText(this.descriptionView, description);
    } 
    if ((dirtyFlags & 0x40L) != 0L) {
      // Runs only on full invalidation, because 0x40 is set only by invalidateAll.
      BindingAdapters.setFullScreenHeight(this.rootLayout, true, null);
    } 
    if ((dirtyFlags & 0x70L) != 0L) {
      TextViewBindingAdapter.setText(this.subtitleView, stopLabelText);
      TextViewBindingAdapter.setText(this.priceView, stopCodeText);
      BindingAdapters.setVisible(this.priceView, stopLabelVisible);
      if (getBuildSdkInt() >= 4)
        this.priceView.setContentDescription(stopAccessibilityText); 
    } 
    if ((dirtyFlags & 0x61L) != 0L) {
      if (getBuildSdkInt() >= 4)
        this.ratingView.setContentDescription(routeAccessibilityText); 
      TextViewBindingAdapter.setText(this.ratingView, shortName);
      // The colour value from RouteInfo.getColor goes to setTextColorFromName for the view that
      // shows the route's short name.
      BindingAdapters.setTextColorFromName(this.ratingView, colorId);
    } 
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here; the view model is read from the inherited field.
        return false;
    }
}
