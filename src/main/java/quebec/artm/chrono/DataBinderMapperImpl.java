package quebec.artm.chrono;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.listeners.InverseTextListener;

import java.util.ArrayList;
import java.util.List;

import quebec.artm.chrono.ui.obnevio.AlertFrameLayout;

import app.util7.Encoder;

/* The imports as written: the package bindings has no folder, the generated base classes stand
   in androidx.databinding, and the classes of several layouts stand under other names (imported after
   this comment). A case whose class is left out of the build stays in a comment that names it.
import databinding.DataBinderMapper;
import databinding.ViewDataBinding;

import databindingres.BindingTags;

import app.ui.binding.ActivityAccountLayoutBinding;
import app.ui.binding.ActualityFeedBinding;
import app.ui.binding.ActualityFeedCardLayoutBinding;
import app.ui.binding.AlertEditBinding;
import app.ui.binding.BixiLoginBinding;
import app.ui.binding.BookingDetailBinding;
import app.ui.binding.BookingFormBinding;
import app.ui.binding.BookmarkBinding;
import app.ui.binding.BookmarkListBinding;
import app.ui.binding.CarAccessoriesBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.ChipGroupBinding;
import app.ui.binding.MeltarioBinding;
import app.ui.binding.MeltarioBookingUpdateBinding;
import app.ui.binding.CommuteBookingsBinding;
import app.ui.binding.ConfirmationBinding;
import app.ui.binding.ContactUsBinding;
import app.ui.binding.DeleteAccountBinding;
import app.ui.binding.DeleteAccountFragmentBinding;
import app.ui.binding.ErrorDialogBinding;
import bindings.FavoriteChipsBinding;
import app.ui.binding.FavoriteSchedulesBinding;
import app.ui.binding.FavoritesSchedulesBinding;
import app.ui.binding.FlexNearbyBinding;
import app.ui.binding.FlexNotifBinding;
import app.ui.binding.FloatingSearchBinding;
import app.ui.binding.FormBinding;
import bindings.FragmentNearbyRouteBinding;
import bindings.FragmentNearbyTypesBinding;
import bindings.FragmentPasswordRecoveryBinding;
import bindings.FragmentPlannedTripBinding;
import bindings.FragmentPlannerResultDetailBinding;
import bindings.FragmentPlannerResultSummaryBinding;
import bindings.FragmentPlannerToolbarBinding;
import bindings.FragmentRouteBinding;
import bindings.FragmentSalePointsBinding;
import bindings.FragmentSearchFullscreenBinding;
import bindings.FragmentSearchIdleBinding;
import bindings.FragmentSearchRouteBinding;
import bindings.FragmentStopInfoBinding;
import bindings.FragmentStopScheduleBinding;
import bindings.FragmentTransportTypesBinding;
import bindings.FragmentTutorialBinding;
import bindings.FragmentVehicleSharingBookingDetailsBinding;
import bindings.FragmentVehicleSharingDetailsBinding;
import app.ui.binding.HelpBinding;
import bindings.ItemAgencyMessageBinding;
import bindings.ItemAvailableCarAccessoryBinding;
import bindings.ItemBookmarkFooterBinding;
import bindings.ItemBookmarkLayoutBinding;
import bindings.ItemCardBottomAlertBinding;
import bindings.ItemCardCommunautoStationBookingBinding;
import bindings.ItemCardCommunautoStationVehicleBinding;
import bindings.ItemCommunautoBookingBinding;
import bindings.ItemCommunautoVehicleBinding;
import bindings.ItemDisruptionBinding;
import bindings.ItemFeedBinding;
import bindings.ItemFlexCarBinding;
import bindings.ItemHelpBinding;
import bindings.ItemPlannerMessageBinding;
import bindings.ItemPlannerResultDetailBinding;
import bindings.ItemPlannerResultSummaryBinding;
import bindings.ItemSalePointBinding;
import bindings.ItemSalePointScheduleBinding;
import bindings.ItemShowMoreFooterBinding;
import app.ui.binding.ItemTrafficIconLayoutBinding;
import bindings.ItemVehicleCharacteristicsBinding;
import bindings.ItemVehicleCharacteristicsContentChipBinding;
import bindings.LayoutCardMarkersConfigBinding;
import bindings.LayoutCommunautoFlexHeaderBinding;
import bindings.LayoutCommunautoHeaderBinding;
import bindings.LayoutEmptyScheduleBdLoadingBinding;
import bindings.LayoutErrorScheduleBdLoadingBinding;
import bindings.LayoutFavoriteBookmarkBinding;
import bindings.LayoutFavoriteLineupBinding;
import bindings.LayoutFlexBookingBinding;
import bindings.LayoutItemFlexBinding;
import app.ui.binding.LegendBottomSheetBinding;
import app.ui.binding.ListItemBinding;
import app.ui.binding.LoginBinding;
import app.ui.binding.LoginFragmentBinding;
import app.ui.binding.MainActivityBinding;
import bindings.MainFragmentBinding;
import app.ui.binding.MapBinding;
import app.ui.binding.MapSelectionBinding;
import bindings.MarkersConfigBinding;
import bindings.MessageListBinding;
import bindings.PlannerBarBinding;
import bindings.PlannerFiltersDateBinding;
import bindings.PlannerFiltersTransportBinding;
import bindings.PlannerOptionsButtonsBinding;
import app.ui.binding.PlannerSearchBinding;
import app.ui.binding.RatePromptBinding;
import app.ui.binding.RecoveryEmailBinding;
import bindings.RecoveryNewPasswordBinding;
import app.ui.binding.ReviewDialogBinding;
import app.ui.binding.ReviewPromptBinding;
import app.ui.binding.RouteDetailsBinding;
import bindings.SalePointItemCardLayoutBinding;
import app.ui.binding.SearchBarBinding;
import app.ui.binding.SearchLayoutBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.SpinnerBinding;
import app.ui.binding.TrafficInfoBinding;
import app.ui.binding.TutorialBinding;
import app.ui.binding.VehicleCharacteristicsBinding;
import app.ui.binding.VehicleDetailBinding;
import app.ui.binding.VehiclesBinding;
*/
import databinding.BottomSheetActionDialogBinding;
import app.ui.binding.BookingFormBinding;
import app.ui.binding.CommuteBookingsBinding;
import app.ui.binding.ItemCardCommautoStationBookingBinding;
import app.ui.binding.BookingItemBinding;
import app.ui.binding.BookingFormBinding;
import app.ui.binding.CommuteBookingsBinding;
import app.ui.binding.ItemCardCommautoStationBookingBinding;
import app.ui.binding.BookingItemBinding;
import app.ui.binding.MainActivityBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.ActivityAccountLayoutBinding;
import app.ui.binding.AddressItemBinding;
import app.ui.binding.AlertEditBinding;
import app.ui.binding.CarAccessoriesBinding;
import app.ui.binding.CardToastBinding;
import app.ui.binding.ChipBinding2;
import app.ui.binding.ChipGroupBinding;
import app.ui.binding.ClickableLayoutBinding;
import app.ui.binding.ContactUsBinding;
import app.ui.binding.DeleteAccountBinding;
import app.ui.binding.EditAddressBinding;
import app.ui.binding.ErrorDialogBinding;
import app.ui.binding.FavoriteSchedulesBinding;
import app.ui.binding.FavoritesBinding;
import app.ui.binding.FavoritesSchedulesBinding;
import app.ui.binding.FloatingPanelsBinding;
import app.ui.binding.FloatingSearchBarBinding;
import app.ui.binding.FloatingSearchBinding;
import app.ui.binding.FloatingSearchPlannerBinding;
import app.ui.binding.HelpBinding;
import app.ui.binding.HelpItemBinding;
import app.ui.binding.ImageTextBinding3;
import app.ui.binding.InputFieldBinding;
import app.ui.binding.ItemTrafficIconLayoutBinding;
import app.ui.binding.LegendBottomSheetBinding;
import app.ui.binding.ListBinding3;
import app.ui.binding.ListItemBinding;
import app.ui.binding.LoginBinding;
import app.ui.binding.MeltarioBinding;
import app.ui.binding.MeltarioVehicleBinding;
import app.ui.binding.MeltarioVehiclesHeaderBinding;
import app.ui.binding.MessageItemBinding;
import app.ui.binding.PlannerFilterBinding;
import app.ui.binding.PlannerResultSummaryBinding;
import app.ui.binding.PlannerSearchBinding;
import app.ui.binding.PlannerSummaryBinding;
import app.ui.binding.RalriVioCardBinding;
import app.ui.binding.FlexItemBinding;
import app.ui.binding.FlexNearbyBinding;
import app.ui.binding.FlexNotifBinding;
import app.ui.binding.PlanningItemBinding;
import app.ui.binding.RalriVioItemBinding;
import app.ui.binding.RalriVioScheduleItemBinding;
import app.ui.binding.RatePromptBinding;
import app.ui.binding.ReviewDialogBinding;
import app.ui.binding.ReviewPromptBinding;
import app.ui.binding.SearchBarBinding;
import app.ui.binding.SearchLayoutBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.SpinnerBinding;
import app.ui.binding.StepItemBinding;
import app.ui.binding.StopInfoBinding;
import app.ui.binding.TransportBinding;
import app.ui.binding.TripSummaryBinding;
import app.ui.binding.TutorialBinding;
import app.ui.binding.VehicleCharacteristicsBinding;
import app.ui.binding.VehicleInfoBinding;
import app.ui.binding.VehiclesListBinding;
import bindings.FragmentTutorialBinding;
import app.ui.binding.WebViewBinding;
import app.ui.binding.DateTimePickerBinding;
import app.ui.binding.ErrorInfoWithActionsBinding;
import app.ui.binding.LoadingSheetBinding;
import app.ui.binding.ProgressListBinding;
import app.ui.binding.ActualityFeedCardLayoutBinding;
import app.ui.binding.MapLayerSettingsBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.TrafficInfoBinding;
import app.ui.binding.DralaRixItemBinding;
import app.ui.binding.BixiLoginBinding;
import app.ui.binding.ScheduleItemBinding;
import app.ui.binding.FormBinding;
import app.ui.binding.LoginFragmentBinding;
import app.ui.binding.ProgressBarBinding;
import app.ui.binding.BookmarkFooterBinding;
import app.ui.binding.ItemBookmarkLayoutBinding;
import app.ui.binding.EvsaTixListBinding;
import app.ui.binding.TransportSchedulesBinding;
import app.ui.binding.RouteListBinding;
import app.ui.binding.BookmarkListBinding;
import app.ui.binding.ActualityFeedBinding;
import app.ui.binding.ActualityFeedCardBinding;
import app.ui.binding.RecoveryEmailBinding;
import app.ui.binding.StopDetailBinding;
import app.ui.binding.StopScheduleBinding;
import app.ui.binding.RouteDetailsBinding;
import app.ui.binding.TordeZaBookingBinding;
import app.ui.binding.LayoutFlexBookingBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to a dense internal id from 1 to 105, assigned in the alphabetical order
   * of the layout names. The capacity 105 equals the number of entries put below. The value 0 is
   * never used as an internal id, because SparseIntArray.get returns 0 for a key it does not hold.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(105);

  static {
    // Internal ids must stay inside the ranges the dispatch expects. Ids 1-50 go to
    // createBindingForLayout; 51-100 and 101-150 go to the two switches in getDataBinder.
    // Inserting a layout in the middle shifts every later id by one, so every case label after it
    // must move as well.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_layout, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_on_map, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bookmark, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_bookmark, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generic_search, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actuality_feed_card_layout, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_alert_layout, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_error_dialog, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_generic_dialog, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_legend_dialog, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_review_contact, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_review_evaluate_app, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_review_like_app, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_traffic_info_dialog, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chips_favorites_schedules, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_spinner_layout, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floating_planner, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floating_search_bar, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_create, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_update, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bixi_auth, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookmark_list, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_available_accessories, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_alert_bottom, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_info, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meltario_station_available_vehicles, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meltario_station_booking, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meltario_station_booking_detail, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meltario_station_booking_update, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meltario_station_bookings, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meltario_station_main, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meltario_station_vehicle_detail, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meltario_vehicle_characteristics, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_reason_account, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flex_detail, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flex_nearby, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flex_notif, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_alert_bottom, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_bar_main, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigation_tutorial, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nearby_route, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nearby_types, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_recovery, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_planned_trip, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_planner_result_detail, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_planner_result_summary, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_planner_toolbar, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sale_points, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_fullscreen, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_idle, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_route, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stop_info, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stop_schedule, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transport_types, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_sharing_booking_details, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_sharing_details, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agency_message, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_available_car_accessory, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bookmark_footer, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bookmark_layout, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_bottom_alert, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_meltario_station_booking, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_meltario_station_vehicle, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meltario_booking, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meltario_vehicle, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_disruption, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flex_car, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_planner_message, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_planner_result_detail, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_planner_result_summary, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sale_point, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sale_point_schedule, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_show_more_footer, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_traffic_icon_layout, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle_characteristics, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle_characteristics_content_chip, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_markers_config, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_meltario_flex_header, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_meltario_header, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_schedule_bd_loading, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error_schedule_bd_loading, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_favorite_bookmark, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_favorite_lineup, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_flex_booking, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_flex, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.planner_filters_date, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.planner_filters_transport, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.planner_options_buttons, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recovery_email, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recovery_new_password, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sale_point_item_card_layout, 105);
    // The action sheet's layout, one past the 105 above: BottomSheetActionDialogFragment inflates it
    // through DataBindingUtil.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_action_dialog, 106);
    // The bike-share station list's layout, which no mapper named: DralaRixStationsFragment inflates it
    // through DataBindingUtil.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_sharing_stations, 107);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding three new mapper instances. The capacity 3 matches the
    // three adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new chrono.artm.quebec.chronoutils.DataBinderMapperImpl());
    result.add(new quebec.artm.chrono.ticketing.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means this mapper does not know the layout. A real internal id is always 1 or
    // more.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    ViewDataBinding binding = null;
    // Layouts that are not in the table skip every check, including the null-tag check, and fall
    // through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error, not a null result. This RuntimeException
      // is raised before any layout-specific tag comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are handled in blocks of 50 layouts
      int block = (localizedLayoutId - 1) / 50;
      // Worked values: 50 gives 49/50 = 0, 51 gives 50/50 = 1, and 101 gives 100/50 = 2. An id of
      // 151 or more would give block 3, which no branch handles, so it would fall through to
      // return null.
      if (block == 0) {
        // Block 0 is built by the static method, and its result is returned as is, including its
        // null for an id it has no case for.
        return createBindingForLayout(view, localizedLayoutId, tag);
      }
      if (block == 1) {
        // Each case first compares the root tag with the exact string expected for its layout. If
        // the tag names another layout, the case throws IllegalArgumentException instead of
        // binding the view with the wrong class.
        switch(localizedLayoutId) {
          case 51:
            if (!"layout/fragment_nearby_route_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_nearby_route is invalid. Received: " + tag);
            }
            binding = new RouteDetailsBinding(view);
            break;
          case 52:
            if (!"layout/fragment_nearby_types_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_nearby_types is invalid. Received: " + tag);
            }
            binding = new EvsaTixListBinding(view);
            break;
          case 53:
            if (!"layout/fragment_password_recovery_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_password_recovery is invalid. Received: " + tag);
            }
            binding = new RecoveryEmailBinding(view);
            break;
          case 54:
            if (!"layout/fragment_planned_trip_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_planned_trip is invalid. Received: " + tag);
            }
            binding = new ScheduleItemBinding(view);
            break;
          case 55:
            if (!"layout/fragment_planner_result_detail_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_planner_result_detail is invalid. Received: " + tag);
            }
            binding = new PlannerResultSummaryBinding(view);
            break;
          case 56:
            if (!"layout/fragment_planner_result_summary_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_planner_result_summary is invalid. Received: " + tag);
            }
            binding = new PlannerSummaryBinding(view);
            break;
          case 57: {
            if (!"layout/fragment_planner_toolbar_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_planner_toolbar is invalid. Received: " + tag);
            }
            /* built by FloatingPanelsBinding(View) below
            // Slots 0 to 2 are read below, so the count 3 must track the highest index used plus
            // one. Each cast relies on the slot holding that exact type, so changing the layout
            // means changing the indices and the count together.
            Object includes = FragmentPlannerToolbarBinding.includes;
            Object[] bindings = ViewDataBinding.n(view, 3, FragmentPlannerToolbarBinding.includes, null);
            PlannerBarBinding plannerBar = (PlannerBarBinding) bindings[2];
            SearchBarBinding searchBar = (SearchBarBinding) bindings[1];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            FragmentPlannerToolbarBinding toolbarBinding = new FragmentPlannerToolbarBinding(null, view, plannerBar, searchBar, rootLayout);
            binding = toolbarBinding;
            // -1L sets all 64 bits, so every flag of the new binding starts out dirty.
            toolbarBinding.dirtyFlags = -1L;
            // The included plannerBar and searchBar bindings may be null. Each one is linked back
            // to this outer binding only when it is present.
            ViewDataBinding plannerBarBinding = toolbarBinding.plannerBar;
            if (plannerBarBinding != null) {
              plannerBarBinding.mContainingBinding = binding;
            }
            ViewDataBinding searchBarBinding = toolbarBinding.searchBar;
            if (searchBarBinding != null) {
              searchBarBinding.mContainingBinding = binding;
            }
            // Only the root child's plain tag is cleared. The binding is stored on view under the
            // BindingTags.dataBinding key, which leaves view's own plain tag as it was.
            toolbarBinding.rootLayout.setTag(null);
            view.setTag(BindingTags.dataBinding, binding);
            // k() is called last, after the dirty flags are set, the includes are linked and the
            // binding is attached to view.
            toolbarBinding.k();
            */
            binding = new FloatingPanelsBinding(view);
            break;
          }
          case 58:
            if (!"layout/fragment_route_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_route is invalid. Received: " + tag);
            }
            binding = new StopDetailBinding(view);
            break;
          case 59:
            if (!"layout/fragment_sale_points_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_sale_points is invalid. Received: " + tag);
            }
            binding = new app.ui.binding.SalePointsBinding(view);
            break;
          case 60: {
            if (!"layout/fragment_search_fullscreen_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_search_fullscreen is invalid. Received: " + tag);
            }
            /* built by FloatingSearchBarBinding(View) below
            Object includes = FragmentSearchFullscreenBinding.includes;
            // Unlike fragment_planner_toolbar and fragment_search_idle, this layout passes both
            // includes and viewsWithIds, and it reads slots 0 to 8.
            Object[] bindings = ViewDataBinding.n(view, 9, FragmentSearchFullscreenBinding.includes, FragmentSearchFullscreenBinding.viewsWithIds);
            ImageButton imageButton4 = (ImageButton) bindings[4];
            ImageButton imageButton7 = (ImageButton) bindings[7];
            ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
            PlannerBarBinding plannerBar = (PlannerBarBinding) bindings[2];
            SearchBarBinding searchBar = (SearchBarBinding) bindings[1];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ImageView imageView = (ImageView) bindings[5];
            RecyclerView recyclerView = (RecyclerView) bindings[8];
            EditText searchInput = (EditText) bindings[6];
            // The constructor's argument order differs from slot order. Match each argument to its
            // slot by index, not by its position in the list.
            FragmentSearchFullscreenBinding fullscreenBinding = new FragmentSearchFullscreenBinding(null, view, imageButton4, imageButton7, plannerBar, searchBar, rootLayout, imageView, recyclerView, searchInput);
            fullscreenBinding.dirtyFlags = -1L;
            ViewDataBinding plannerBarBinding = fullscreenBinding.plannerBar;
            if (plannerBarBinding != null) {
              plannerBarBinding.mContainingBinding = fullscreenBinding;
            }
            ViewDataBinding searchBarBinding = fullscreenBinding.searchBar;
            if (searchBarBinding != null) {
              searchBarBinding.mContainingBinding = fullscreenBinding;
            }
            fullscreenBinding.rootLayout.setTag(null);
            view.setTag(BindingTags.dataBinding, fullscreenBinding);
            fullscreenBinding.k();
            // Here binding is assigned only at the end. Nothing before this line reads it, so the
            // order differs from case 57 without any effect.
            binding = fullscreenBinding;
            */
            binding = new FloatingSearchBarBinding(view);
            break;
          }
          case 61: {
            if (!"layout/fragment_search_idle_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_search_idle is invalid. Received: " + tag);
            }
            /* built by FloatingSearchPlannerBinding(View) below
            Object includes = FragmentSearchIdleBinding.includes;
            Object[] bindings = ViewDataBinding.n(view, 3, FragmentSearchIdleBinding.includes, null);
            PlannerBarBinding plannerBar = (PlannerBarBinding) bindings[2];
            SearchBarBinding searchBar = (SearchBarBinding) bindings[1];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            FragmentSearchIdleBinding idleBinding = new FragmentSearchIdleBinding(null, view, plannerBar, searchBar, rootLayout);
            binding = idleBinding;
            idleBinding.dirtyFlags = -1L;
            ViewDataBinding plannerBarBinding = idleBinding.plannerBar;
            if (plannerBarBinding != null) {
              plannerBarBinding.mContainingBinding = binding;
            }
            ViewDataBinding searchBarBinding = idleBinding.searchBar;
            if (searchBarBinding != null) {
              searchBarBinding.mContainingBinding = binding;
            }
            idleBinding.rootLayout.setTag(null);
            view.setTag(BindingTags.dataBinding, binding);
            idleBinding.k();
            */
            binding = new FloatingSearchPlannerBinding(view);
            break;
          }
          case 62:
            if (!"layout/fragment_search_route_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_search_route is invalid. Received: " + tag);
            }
            binding = new RouteListBinding(view);
            break;
          case 63:
            if (!"layout/fragment_stop_info_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_stop_info is invalid. Received: " + tag);
            }
            binding = new StopInfoBinding(view);
            break;
          case 64:
            if (!"layout/fragment_stop_schedule_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_stop_schedule is invalid. Received: " + tag);
            }
            binding = new StopScheduleBinding(view);
            break;
          case 65:
            if (!"layout/fragment_transport_types_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_transport_types is invalid. Received: " + tag);
            }
            binding = new TransportSchedulesBinding(view);
            break;
          case 66:
            if (!"layout/fragment_tutorial_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
            }
            binding = new FragmentTutorialBinding(view);
            break;
          case 67:
            if (!"layout/fragment_vehicle_sharing_booking_details_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_vehicle_sharing_booking_details is invalid. Received: " + tag);
            }
            binding = new app.ui.binding.VehicleBookingBinding(view);
            break;
          case 68:
            if (!"layout/fragment_vehicle_sharing_details_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_vehicle_sharing_details is invalid. Received: " + tag);
            }
            binding = new DralaRixItemBinding(view);
            break;
          case 69:
            if (!"layout/item_agency_message_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_agency_message is invalid. Received: " + tag);
            }
            binding = new AddressItemBinding(view);
            break;
          case 70:
            if (!"layout/item_available_car_accessory_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_available_car_accessory is invalid. Received: " + tag);
            }
            binding = new ImageTextBinding3(view);
            break;
          case 71:
            if (!"layout/item_bookmark_footer_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_bookmark_footer is invalid. Received: " + tag);
            }
            binding = new BookmarkFooterBinding(view);
            break;
          case 72:
            if (!"layout/item_bookmark_layout_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_bookmark_layout is invalid. Received: " + tag);
            }
            binding = new ItemBookmarkLayoutBinding(view);
            break;
          case 73:
            if (!"layout/item_card_bottom_alert_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_card_bottom_alert is invalid. Received: " + tag);
            }
            binding = new CardToastBinding(view);
            break;
          case 74:
            if (!"layout/item_card_meltario_station_booking_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_card_meltario_station_booking is invalid. Received: " + tag);
            }
            binding = new ItemCardCommautoStationBookingBinding(view);
            break;
          case 75:
            if (!"layout/item_card_meltario_station_vehicle_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_card_meltario_station_vehicle is invalid. Received: " + tag);
            }
            binding = new app.ui.binding.VehicleItemBinding(view);
            break;
          case 76:
            if (!"layout/item_meltario_booking_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_meltario_booking is invalid. Received: " + tag);
            }
            binding = new BookingItemBinding(view);
            break;
          case 77:
            if (!"layout/item_meltario_vehicle_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_meltario_vehicle is invalid. Received: " + tag);
            }
            binding = new app.ui.binding.MeltarioVehicleItemBinding(view);
            break;
          case 78:
            if (!"layout/item_disruption_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_disruption is invalid. Received: " + tag);
            }
            binding = new VehicleInfoBinding(view);
            break;
          case 79:
            if (!"layout/item_feed_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_feed is invalid. Received: " + tag);
            }
            binding = new ActualityFeedCardBinding(view);
            break;
          case 80:
            if (!"layout/item_flex_car_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_flex_car is invalid. Received: " + tag);
            }
            binding = new FlexItemBinding(view);
            break;
          case 81:
            if (!"layout/item_help_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_help is invalid. Received: " + tag);
            }
            binding = new HelpItemBinding(view);
            break;
          case 82:
            if (!"layout/item_planner_message_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_planner_message is invalid. Received: " + tag);
            }
            binding = new MessageItemBinding(view);
            break;
          case 83:
            if (!"layout/item_planner_result_detail_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_planner_result_detail is invalid. Received: " + tag);
            }
            binding = new StepItemBinding(view);
            break;
          case 84:
            if (!"layout/item_planner_result_summary_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_planner_result_summary is invalid. Received: " + tag);
            }
            binding = new TripSummaryBinding(view);
            break;
          case 85:
            if (!"layout/item_sale_point_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_sale_point is invalid. Received: " + tag);
            }
            binding = new RalriVioCardBinding(view);
            break;
          case 86: {
            if (!"layout/item_sale_point_schedule_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_sale_point_schedule is invalid. Received: " + tag);
            }
            /* built by RalriVioScheduleItemBinding(View) below
            Object viewsWithIds = ItemSalePointScheduleBinding.viewsWithIds;
            // This layout has no includes, so null is passed for them. Slots 0 to 3 are read
            // below.
            Object[] bindings = ViewDataBinding.n(view, 4, null, ItemSalePointScheduleBinding.viewsWithIds);
            TextView titleText = (TextView) bindings[1];
            View divider = (View) bindings[3];
            TextView valueText = (TextView) bindings[2];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ItemSalePointScheduleBinding scheduleBinding = new ItemSalePointScheduleBinding(null, view, titleText, divider, valueText, rootLayout);
            scheduleBinding.dirtyFlags = -1L;
            // divider is the one bound view whose tag is not cleared.
            scheduleBinding.titleText.setTag(null);
            scheduleBinding.valueText.setTag(null);
            scheduleBinding.rootLayout.setTag(null);
            view.setTag(BindingTags.dataBinding, scheduleBinding);
            scheduleBinding.k();
            binding = scheduleBinding;
            */
            binding = new RalriVioScheduleItemBinding(view);
            break;
          }
          case 87:
            if (!"layout/item_show_more_footer_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_show_more_footer is invalid. Received: " + tag);
            }
            binding = new ClickableLayoutBinding(view);
            break;
          case 88:
            if (!"layout/item_traffic_icon_layout_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_traffic_icon_layout is invalid. Received: " + tag);
            }
            binding = new ItemTrafficIconLayoutBinding(view);
            break;
          case 89: {
            if (!"layout/item_vehicle_characteristics_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_vehicle_characteristics is invalid. Received: " + tag);
            }
            /* built by VehicleCharacteristicsBinding(View) below
            Object viewsWithIds = ItemVehicleCharacteristicsBinding.viewsWithIds;
            // Slots 0 to 2 are read. chipGroup is passed to the constructor but keeps its tag.
            Object[] bindings = ViewDataBinding.n(view, 3, null, ItemVehicleCharacteristicsBinding.viewsWithIds);
            TextView titleText = (TextView) bindings[1];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ChipGroup chipGroup = (ChipGroup) bindings[2];
            ItemVehicleCharacteristicsBinding characteristicsBinding = new ItemVehicleCharacteristicsBinding(null, view, titleText, rootLayout, chipGroup);
            binding = characteristicsBinding;
            characteristicsBinding.dirtyFlags = -1L;
            characteristicsBinding.titleText.setTag(null);
            characteristicsBinding.rootLayout.setTag(null);
            view.setTag(BindingTags.dataBinding, binding);
            characteristicsBinding.k();
            */
            binding = new VehicleCharacteristicsBinding(view);
            break;
          }
          case 90: {
            if (!"layout/item_vehicle_characteristics_content_chip_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_vehicle_characteristics_content_chip is invalid. Received: " + tag);
            }
            /* built by ChipBinding2(View) below
            // Only slot 0 is used, so the count is 1 and both lookup tables are null.
            Chip chip = (Chip) ViewDataBinding.n(view, 1, null, null)[0];
            ItemVehicleCharacteristicsContentChipBinding chipBinding = new ItemVehicleCharacteristicsContentChipBinding(null, view, chip);
            chipBinding.dirtyFlags = -1L;
            chipBinding.chip.setTag(null);
            view.setTag(BindingTags.dataBinding, chipBinding);
            chipBinding.k();
            binding = chipBinding;
            */
            binding = new ChipBinding2(view);
            break;
          }
          case 91:
            if (!"layout/layout_card_markers_config_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for layout_card_markers_config is invalid. Received: " + tag);
            }
            binding = new MapLayerSettingsBinding(view);
            break;
          case 92:
            if (!"layout/layout_meltario_flex_header_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for layout_meltario_flex_header is invalid. Received: " + tag);
            }
            binding = new MeltarioVehiclesHeaderBinding(view);
            break;
          case 93:
            if (!"layout/layout_meltario_header_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for layout_meltario_header is invalid. Received: " + tag);
            }
            binding = new MeltarioVehicleBinding(view);
            break;
          case 94:
            if (!"layout/layout_empty_schedule_bd_loading_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for layout_empty_schedule_bd_loading is invalid. Received: " + tag);
            }
            binding = new LoadingSheetBinding(view);
            break;
          case 95:
            if (!"layout/layout_error_schedule_bd_loading_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for layout_error_schedule_bd_loading is invalid. Received: " + tag);
            }
            binding = new ErrorInfoWithActionsBinding(view);
            break;
          case 96:
            if (!"layout/layout_favorite_bookmark_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for layout_favorite_bookmark is invalid. Received: " + tag);
            }
            binding = new FavoritesBinding(view);
            break;
          case 97:
            if (!"layout/layout_favorite_lineup_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for layout_favorite_lineup is invalid. Received: " + tag);
            }
            binding = new ProgressListBinding(view);
            break;
          case 98:
            if (!"layout/layout_flex_booking_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for layout_flex_booking is invalid. Received: " + tag);
            }
            binding = new LayoutFlexBookingBinding(view);
            break;
          case 99:
            if (!"layout/layout_item_flex_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for layout_item_flex is invalid. Received: " + tag);
            }
            binding = new PlanningItemBinding(view);
            break;
          case 100:
            if (!"layout/planner_filters_date_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for planner_filters_date is invalid. Received: " + tag);
            }
            binding = new DateTimePickerBinding(view);
            break;
          // With the table as filled above, every id from 51 to 100 has a case. So this default
          // only returns null if the table is changed.
          default:
            break;
        }
        // A matched case always yields a non-null binding, because each case either assigns one or
        // throws.
        return binding;
      }
      if (block == 2) {
        switch(localizedLayoutId) {
          case 101:
            if (!"layout/planner_filters_transport_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for planner_filters_transport is invalid. Received: " + tag);
            }
            binding = new TransportBinding(view);
            break;
          case 102:
            if (!"layout/planner_options_buttons_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for planner_options_buttons is invalid. Received: " + tag);
            }
            binding = new PlannerFilterBinding(view);
            break;
          case 103: {
            if (!"layout/recovery_email_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for recovery_email is invalid. Received: " + tag);
            }
            /* built by InputFieldBinding(View) below
            // recovery_email passes null for both includes and viewsWithIds but still reads three
            // slots.
            Object[] bindings = ViewDataBinding.n(view, 3, null, null);
            TextInputEditText emailInput = (TextInputEditText) bindings[2];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextInputLayout emailLayout = (TextInputLayout) bindings[1];
            RecoveryEmailBinding emailBinding = new RecoveryEmailBinding(null, view, emailInput, rootLayout, emailLayout);
            // The listener takes the binding instance, so it can only be created after the
            // constructor returns.
            emailBinding.emailTextListener = new InverseTextListener(emailBinding, 22);
            emailBinding.dirtyFlags = -1L;
            emailBinding.emailInput.setTag(null);
            emailBinding.rootLayout.setTag(null);
            emailBinding.emailLayout.setTag(null);
            view.setTag(BindingTags.dataBinding, emailBinding);
            emailBinding.k();
            binding = emailBinding;
            */
            binding = new InputFieldBinding(view);
            break;
          }
          case 104: {
            if (!"layout/recovery_new_password_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for recovery_new_password is invalid. Received: " + tag);
            }
            /* built by EditAddressBinding(View) below
            Object viewsWithIds = RecoveryNewPasswordBinding.viewsWithIds;
            Object[] bindings = ViewDataBinding.n(view, 6, null, RecoveryNewPasswordBinding.viewsWithIds);
            TextInputEditText passwordInput = (TextInputEditText) bindings[2];
            TextInputLayout passwordLayout = (TextInputLayout) bindings[1];
            TextInputEditText confirmationInput = (TextInputEditText) bindings[4];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextInputLayout confirmationLayout = (TextInputLayout) bindings[3];
            TextView messageText = (TextView) bindings[5];
            RecoveryNewPasswordBinding passwordBinding = new RecoveryNewPasswordBinding(null, view, passwordInput, passwordLayout, confirmationInput, rootLayout, confirmationLayout);
            // Both listeners take the binding instance, so they are created after the constructor.
            // Within this binding they get the distinct numbers 22 and 23.
            passwordBinding.passwordTextListener = new Encoder(passwordBinding, 22);
            passwordBinding.confirmationTextListener = new InverseTextListener(passwordBinding, 23);
            passwordBinding.dirtyFlags = -1L;
            passwordBinding.passwordInput.setTag(null);
            passwordBinding.passwordLayout.setTag(null);
            passwordBinding.confirmationInput.setTag(null);
            passwordBinding.rootLayout.setTag(null);
            passwordBinding.confirmationLayout.setTag(null);
            view.setTag(BindingTags.dataBinding, passwordBinding);
            passwordBinding.k();
            binding = passwordBinding;
            */
            binding = new EditAddressBinding(view);
            break;
          }
          // 105 is the highest internal id in the table.
          case 105:
            if (!"layout/sale_point_item_card_layout_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for sale_point_item_card_layout is invalid. Received: " + tag);
            }
            binding = new RalriVioItemBinding(view);
            break;
          case 106:
            if (!"layout/fragment_bottom_sheet_action_dialog_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_bottom_sheet_action_dialog is invalid. Received: " + tag);
            }
            binding = new BottomSheetActionDialogBinding(view);
            break;
          case 107:
            if (!"layout/fragment_vehicle_sharing_stations_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_vehicle_sharing_stations is invalid. Received: " + tag);
            }
            binding = new databinding.FragmentVehicleSharingStationsBinding(view);
            break;
          // Ids 108 to 150 would land here, and the table holds none of them.
          default:
            break;
        }
        return binding;
      }
    }
    // Reached when the lookup returned 0, or when the block is above 2.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the lookup, so views[0] below always exists.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked. Every call that does not throw
    // returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Handles internal ids 1 to 50 only; any other id, including 0, returns null. Unlike
   * getDataBinder, it does not check for a null tag. A null tag fails the equals comparison and
   * throws IllegalArgumentException ending in "Received: null".
   */
  public static ViewDataBinding createBindingForLayout(View view, int localizedLayoutId,
      Object tag) {
    // Several binding classes are named differently from their layouts. For example,
    // activity_address_on_map builds MapBinding and fragment_account_update builds
    // LoginFragmentBinding. Find a case by its tag string, not by the class name.
    switch (localizedLayoutId) {
      case 1: {
        // Simple cases return on a matching tag and throw otherwise. The cases that build the
        // binding inline use the inverted check and throw first.
        if ("layout/activity_account_layout_0".equals(tag)) {
          return new ActivityAccountLayoutBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_account_layout is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_address_on_map_0".equals(tag)) {
          return new app.ui.binding.MapBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_address_on_map is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_bookmark_0".equals(tag)) {
          return new app.ui.binding.BookmarkBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_bookmark is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_contact_us_0".equals(tag)) {
          return new ContactUsBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_create_bookmark_0".equals(tag)) {
          return new app.ui.binding.MapSelectionBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_create_bookmark is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_feed_0".equals(tag)) {
          return new ActualityFeedBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_feed is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_generic_search_0".equals(tag)) {
          return new SearchLayoutBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_generic_search is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_help_0".equals(tag)) {
          return new HelpBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
      }
      case 9: {
        if (!"layout/activity_main_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        /* built by MainActivityBinding(View) below
        Object includes = MainActivityBinding.includes;
        // The count 18 covers slots 0 to 17, and both includes and viewsWithIds are passed. Slot 3
        // holds an included binding, not a plain view.
        Object[] bindings = ViewDataBinding.n(view, 18, MainActivityBinding.includes, MainActivityBinding.viewsWithIds);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[7];
        NestedScrollView scrollView = (NestedScrollView) bindings[6];
        MarkersConfigBinding markersConfig = (MarkersConfigBinding) bindings[3];
        LinearLayout contentLayout = (LinearLayout) bindings[1];
        DrawerLayout drawerLayout = (DrawerLayout) bindings[0];
        AlertFrameLayout alertFrameLayout = (AlertFrameLayout) bindings[2];
        FloatingActionButton fab16 = (FloatingActionButton) bindings[16];
        FloatingActionButton fab15 = (FloatingActionButton) bindings[15];
        FloatingActionButton fab12 = (FloatingActionButton) bindings[12];
        FloatingActionButton fab13 = (FloatingActionButton) bindings[13];
        FloatingActionButton fab17 = (FloatingActionButton) bindings[17];
        ImageView imageView = (ImageView) bindings[14];
        FrameLayout frameLayout9 = (FrameLayout) bindings[9];
        FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[10];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[5];
        FrameLayout frameLayout4 = (FrameLayout) bindings[4];
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) bindings[8];
        View separator = (View) bindings[11];
        // The constructor takes fewer views than are read above, in an order that differs from
        // slot order. Each argument must still come from its own slot.
        MainActivityBinding mainBinding = new MainActivityBinding(null, view, appBarLayout, markersConfig, contentLayout, drawerLayout, alertFrameLayout, fab16, fab15, fab12,
            fab13, fab17, imageView, frameLayout9, coordinatorLayout, frameLayout4, separator);
        mainBinding.dirtyFlags = -1L;
        // Included layouts point back to the binding that contains them
        ViewDataBinding markersBinding = mainBinding.markersConfig;
        if (markersBinding != null) {
          markersBinding.mContainingBinding = mainBinding;
        }
        // Only these three views have their plain tag cleared; the other views read above keep
        // theirs.
        mainBinding.contentLayout.setTag(null);
        mainBinding.drawerLayout.setTag(null);
        mainBinding.alertFrameLayout.setTag(null);
        view.setTag(BindingTags.dataBinding, mainBinding);
        mainBinding.k();
        return mainBinding;
        */
        return new MainActivityBinding(view);
      }
      case 10: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new SettingsBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new WebViewBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/actuality_feed_card_layout_0".equals(tag)) {
          return new ActualityFeedCardLayoutBinding(view);
        }
        throw new IllegalArgumentException("The tag for actuality_feed_card_layout is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/bottom_sheet_alert_layout_0".equals(tag)) {
          return new AlertEditBinding(view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_alert_layout is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/bottom_sheet_error_dialog_0".equals(tag)) {
          return new ErrorDialogBinding(view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_error_dialog is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/bottom_sheet_generic_dialog_0".equals(tag)) {
          /* ConfirmationBinding is left out of the build
          return new ConfirmationBinding(view);
          */
          return null;
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_generic_dialog is invalid. Received: " + tag);
      }
      case 16: {
        if (!"layout/bottom_sheet_legend_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for bottom_sheet_legend_dialog is invalid. Received: " + tag);
        }
        /* built by LegendBottomSheetBinding(View) below
        Object viewsWithIds = LegendBottomSheetBinding.viewsWithIds;
        // Eighteen slots are read, but only rootLayout and handle reach the constructor. The count
        // still has to cover the highest index, 17.
        Object[] bindings = ViewDataBinding.n(view, 18, null, LegendBottomSheetBinding.viewsWithIds);
        ConstraintLayout constraintLayout17 = (ConstraintLayout) bindings[17];
        LottieAnimationView animation6 = (LottieAnimationView) bindings[6];
        LottieAnimationView animation14 = (LottieAnimationView) bindings[14];
        ImageView imageView2 = (ImageView) bindings[2];
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        View handle = (View) bindings[3];
        ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
        ConstraintLayout constraintLayout16 = (ConstraintLayout) bindings[16];
        ConstraintLayout constraintLayout11 = (ConstraintLayout) bindings[11];
        ConstraintLayout constraintLayout10 = (ConstraintLayout) bindings[10];
        ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
        ConstraintLayout constraintLayout7 = (ConstraintLayout) bindings[7];
        TextView textView9 = (TextView) bindings[9];
        ConstraintLayout constraintLayout15 = (ConstraintLayout) bindings[15];
        ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[4];
        TextView textView5 = (TextView) bindings[5];
        ConstraintLayout constraintLayout12 = (ConstraintLayout) bindings[12];
        ImageView imageView13 = (ImageView) bindings[13];
        LegendBottomSheetBinding legendBinding = new LegendBottomSheetBinding(null, view, rootLayout, handle);
        legendBinding.dirtyFlags = -1L;
        legendBinding.rootLayout.setTag(null);
        view.setTag(BindingTags.dataBinding, legendBinding);
        legendBinding.k();
        return legendBinding;
        */
        return new LegendBottomSheetBinding(view);
      }
      case 17: {
        if ("layout/bottom_sheet_review_contact_0".equals(tag)) {
          return new ReviewDialogBinding(view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_review_contact is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/bottom_sheet_review_evaluate_app_0".equals(tag)) {
          return new RatePromptBinding(view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_review_evaluate_app is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/bottom_sheet_review_like_app_0".equals(tag)) {
          return new ReviewPromptBinding(view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_review_like_app is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/bottom_sheet_traffic_info_dialog_0".equals(tag)) {
          return new TrafficInfoBinding(view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_traffic_info_dialog is invalid. Received: " + tag);
      }
      case 21: {
        if (!"layout/chips_favorites_schedules_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for chips_favorites_schedules is invalid. Received: " + tag);
        }
        /* built by ChipGroupBinding(View) below
        Object viewsWithIds = ChipGroupBinding.viewsWithIds;
        // The group is slot 0 and the chips are slots 1 to 3. The constructor lists them as chip1,
        // chipGroup, chip3, chip2, so match each one by index.
        Object[] bindings = ViewDataBinding.n(view, 4, null, ChipGroupBinding.viewsWithIds);
        Chip chip1 = (Chip) bindings[1];
        ChipGroup chipGroup = (ChipGroup) bindings[0];
        Chip chip3 = (Chip) bindings[3];
        Chip chip2 = (Chip) bindings[2];
        ChipGroupBinding chipsBinding = new ChipGroupBinding(null, view, chip1, chipGroup, chip3, chip2);
        chipsBinding.dirtyFlags = -1L;
        // Only the group's tag is cleared; the three chips keep theirs.
        chipsBinding.chipGroup.setTag(null);
        view.setTag(BindingTags.dataBinding, chipsBinding);
        chipsBinding.k();
        return chipsBinding;
        */
        return new ChipGroupBinding(view);
      }
      case 22: {
        if ("layout/custom_spinner_layout_0".equals(tag)) {
          return new SpinnerBinding(view);
        }
        throw new IllegalArgumentException("The tag for custom_spinner_layout is invalid. Received: " + tag);
      }
      case 23: {
        if (!"layout/floating_planner_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for floating_planner is invalid. Received: " + tag);
        }
        /* built by PlannerSearchBinding(View) below
        Object viewsWithIds = PlannerSearchBinding.viewsWithIds;
        // Slots 0 to 9 are read, and the constructor takes only the buttons, the image buttons,
        // the divider and the root.
        Object[] bindings = ViewDataBinding.n(view, 10, null, PlannerSearchBinding.viewsWithIds);
        AppCompatButton button8 = (AppCompatButton) bindings[8];
        AppCompatButton button2 = (AppCompatButton) bindings[2];
        ImageButton imageButton9 = (ImageButton) bindings[9];
        ImageButton imageButton1 = (ImageButton) bindings[1];
        View divider = (View) bindings[7];
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        ImageView imageView6 = (ImageView) bindings[6];
        ImageView imageView4 = (ImageView) bindings[4];
        ImageView imageView5 = (ImageView) bindings[5];
        ImageView imageView3 = (ImageView) bindings[3];
        PlannerSearchBinding plannerBinding = new PlannerSearchBinding(null, view, button8, button2, imageButton9, imageButton1, divider, rootLayout);
        plannerBinding.dirtyFlags = -1L;
        plannerBinding.rootLayout.setTag(null);
        view.setTag(BindingTags.dataBinding, plannerBinding);
        plannerBinding.k();
        return plannerBinding;
        */
        return new PlannerSearchBinding(view);
      }
      case 24: {
        if (!"layout/floating_search_bar_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for floating_search_bar is invalid. Received: " + tag);
        }
        /* built by FloatingSearchBinding(View) below
        Object viewsWithIds = FloatingSearchBinding.viewsWithIds;
        // Two slots are read: the root in slot 0 and the text view in slot 1. Only the root's tag
        // is cleared.
        Object[] bindings = ViewDataBinding.n(view, 2, null, FloatingSearchBinding.viewsWithIds);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        TextView searchText = (TextView) bindings[1];
        FloatingSearchBinding searchBinding = new FloatingSearchBinding(null, view, rootLayout, searchText);
        searchBinding.dirtyFlags = -1L;
        searchBinding.rootLayout.setTag(null);
        view.setTag(BindingTags.dataBinding, searchBinding);
        searchBinding.k();
        return searchBinding;
        */
        return new FloatingSearchBinding(view);
      }
      case 25: {
        if ("layout/fragment_account_create_0".equals(tag)) {
          return new FormBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_create is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/fragment_account_update_0".equals(tag)) {
          return new LoginFragmentBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_update is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/fragment_bixi_auth_0".equals(tag)) {
          return new BixiLoginBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_bixi_auth is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/fragment_bookmark_list_0".equals(tag)) {
          return new BookmarkListBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_bookmark_list is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/fragment_car_available_accessories_0".equals(tag)) {
          return new CarAccessoriesBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_available_accessories is invalid. Received: " + tag);
      }
      case 30: {
        if (!"layout/fragment_card_alert_bottom_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_card_alert_bottom is invalid. Received: " + tag);
        }
        /* built by ListItemBinding(View) below
        // A single-view layout: slot 0 is taken from a one-slot array, with no includes and no
        // viewsWithIds.
        RecyclerView recyclerView = (RecyclerView) ViewDataBinding.n(view, 1, null, null)[0];
        ListItemBinding alertListBinding = new ListItemBinding(null, view, recyclerView);
        alertListBinding.dirtyFlags = -1L;
        alertListBinding.recyclerView.setTag(null);
        view.setTag(BindingTags.dataBinding, alertListBinding);
        alertListBinding.k();
        return alertListBinding;
        */
        return new ListItemBinding(view);
      }
      case 31: {
        if ("layout/fragment_card_info_0".equals(tag)) {
          return new CardItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_info is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/fragment_meltario_station_available_vehicles_0".equals(tag)) {
          return new app.ui.binding.VehiclesBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_meltario_station_available_vehicles is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/fragment_meltario_station_booking_0".equals(tag)) {
          return new BookingFormBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_meltario_station_booking is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/fragment_meltario_station_booking_detail_0".equals(tag)) {
          return new app.ui.binding.BookingDetailBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_meltario_station_booking_detail is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/fragment_meltario_station_booking_update_0".equals(tag)) {
          return new app.ui.binding.MeltarioBookingUpdateBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_meltario_station_booking_update is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/fragment_meltario_station_bookings_0".equals(tag)) {
          return new CommuteBookingsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_meltario_station_bookings is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/fragment_meltario_station_main_0".equals(tag)) {
          return new MeltarioBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_meltario_station_main is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/fragment_meltario_station_vehicle_detail_0".equals(tag)) {
          return new app.ui.binding.VehicleDetailBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_meltario_station_vehicle_detail is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/fragment_meltario_vehicle_characteristics_0".equals(tag)) {
          return new VehiclesListBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_meltario_vehicle_characteristics is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/fragment_delete_account_0".equals(tag)) {
          return new DeleteAccountBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/fragment_delete_reason_account_0".equals(tag)) {
          return new app.ui.binding.DeleteAccountFragmentBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_reason_account is invalid. Received: " + tag);
      }
      case 42: {
        if (!"layout/fragment_favorites_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
        }
        /* built by ProgressBarBinding(View) below
        Object viewsWithIds = FavoritesSchedulesBinding.viewsWithIds;
        // Slots 0 to 5 are read. The two progress bars are not passed to the constructor, and only
        // recyclerView and rootLayout have their tags cleared.
        Object[] bindings = ViewDataBinding.n(view, 6, null, FavoritesSchedulesBinding.viewsWithIds);
        RecyclerView recyclerView = (RecyclerView) bindings[1];
        FrameLayout frameLayout = (FrameLayout) bindings[3];
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        ContentLoadingProgressBar progressBar4 = (ContentLoadingProgressBar) bindings[4];
        ContentLoadingProgressBar progressBar5 = (ContentLoadingProgressBar) bindings[5];
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[2];
        FavoritesSchedulesBinding favoritesBinding = new FavoritesSchedulesBinding(null, view, recyclerView, frameLayout, rootLayout, contentLayout);
        favoritesBinding.dirtyFlags = -1L;
        favoritesBinding.recyclerView.setTag(null);
        favoritesBinding.rootLayout.setTag(null);
        view.setTag(BindingTags.dataBinding, favoritesBinding);
        favoritesBinding.k();
        return favoritesBinding;
        */
        return new ProgressBarBinding(view);
      }
      case 43: {
        if ("layout/fragment_flex_detail_0".equals(tag)) {
          return new TordeZaBookingBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_flex_detail is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/fragment_flex_nearby_0".equals(tag)) {
          return new FlexNearbyBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_flex_nearby is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/fragment_flex_notif_0".equals(tag)) {
          return new FlexNotifBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_flex_notif is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new LoginBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FavoritesSchedulesBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case 48: {
        if (!"layout/fragment_message_alert_bottom_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_message_alert_bottom is invalid. Received: " + tag);
        }
        /* built by ListBinding3(View) below
        // Same one-slot pattern as fragment_card_alert_bottom, but it builds a different binding
        // class.
        RecyclerView recyclerView = (RecyclerView) ViewDataBinding.n(view, 1, null, null)[0];
        MessageListBinding messageListBinding = new MessageListBinding(null, view, recyclerView);
        messageListBinding.dirtyFlags = -1L;
        messageListBinding.recyclerView.setTag(null);
        view.setTag(BindingTags.dataBinding, messageListBinding);
        messageListBinding.k();
        return messageListBinding;
        */
        return new ListBinding3(view);
      }
      case 49: {
        if (!"layout/fragment_nav_bar_main_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_nav_bar_main is invalid. Received: " + tag);
        }
        /* built by FavoriteSchedulesBinding(View) below
        // fragment_nav_bar_main builds FavoriteSchedulesBinding, while fragment_favorites builds
        // FavoritesSchedulesBinding. The two names differ by one letter.
        Object includes = FavoriteSchedulesBinding.includes;
        Object[] bindings = ViewDataBinding.n(view, 2, FavoriteSchedulesBinding.includes, null);
        FavoriteChipsBinding favoriteChips = (FavoriteChipsBinding) bindings[1];
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        FavoriteSchedulesBinding navBarBinding = new FavoriteSchedulesBinding(null, view, favoriteChips, rootLayout);
        navBarBinding.dirtyFlags = -1L;
        // The included chips binding may be null, and it is linked back to this binding only when
        // present.
        ViewDataBinding chipsBinding = navBarBinding.favoriteChips;
        if (chipsBinding != null) {
          chipsBinding.mContainingBinding = navBarBinding;
        }
        navBarBinding.rootLayout.setTag(null);
        view.setTag(BindingTags.dataBinding, navBarBinding);
        navBarBinding.k();
        return navBarBinding;
        */
        return new FavoriteSchedulesBinding(view);
      }
      case 50: {
        if (!"layout/fragment_navigation_tutorial_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_navigation_tutorial is invalid. Received: " + tag);
        }
        /* built by TutorialBinding(View) below
        Object viewsWithIds = TutorialBinding.viewsWithIds;
        // Slots 0 to 2 are read. Only the root's tag is cleared, so viewPager and tabLayout keep
        // theirs.
        Object[] bindings = ViewDataBinding.n(view, 3, null, TutorialBinding.viewsWithIds);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        ViewPager viewPager = (ViewPager) bindings[1];
        TabLayout tabLayout = (TabLayout) bindings[2];
        TutorialBinding tutorialBinding = new TutorialBinding(null, view, rootLayout, viewPager, tabLayout);
        tutorialBinding.dirtyFlags = -1L;
        tutorialBinding.rootLayout.setTag(null);
        view.setTag(BindingTags.dataBinding, tutorialBinding);
        tutorialBinding.k();
        return tutorialBinding;
        */
        return new TutorialBinding(view);
      }
      // getDataBinder only calls this method for block 0, so ids above 50 reach here only from
      // other callers, which get null.
      default:
        return null;
    }
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The bindings of these layouts are given their variables through their own setters.
    return null;
  }

  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(106);

    static {
      sKeys.put("layout/activity_account_layout_0", R.layout.activity_account_layout);
      sKeys.put("layout/activity_address_on_map_0", R.layout.activity_address_on_map);
      sKeys.put("layout/activity_bookmark_0", R.layout.activity_bookmark);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_create_bookmark_0", R.layout.activity_create_bookmark);
      sKeys.put("layout/activity_feed_0", R.layout.activity_feed);
      sKeys.put("layout/activity_generic_search_0", R.layout.activity_generic_search);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/actuality_feed_card_layout_0", R.layout.actuality_feed_card_layout);
      sKeys.put("layout/bottom_sheet_alert_layout_0", R.layout.bottom_sheet_alert_layout);
      sKeys.put("layout/bottom_sheet_error_dialog_0", R.layout.bottom_sheet_error_dialog);
      sKeys.put("layout/bottom_sheet_generic_dialog_0", R.layout.bottom_sheet_generic_dialog);
      sKeys.put("layout/bottom_sheet_legend_dialog_0", R.layout.bottom_sheet_legend_dialog);
      sKeys.put("layout/bottom_sheet_review_contact_0", R.layout.bottom_sheet_review_contact);
      sKeys.put("layout/bottom_sheet_review_evaluate_app_0", R.layout.bottom_sheet_review_evaluate_app);
      sKeys.put("layout/bottom_sheet_review_like_app_0", R.layout.bottom_sheet_review_like_app);
      sKeys.put("layout/bottom_sheet_traffic_info_dialog_0", R.layout.bottom_sheet_traffic_info_dialog);
      sKeys.put("layout/chips_favorites_schedules_0", R.layout.chips_favorites_schedules);
      sKeys.put("layout/custom_spinner_layout_0", R.layout.custom_spinner_layout);
      sKeys.put("layout/floating_planner_0", R.layout.floating_planner);
      sKeys.put("layout/floating_search_bar_0", R.layout.floating_search_bar);
      sKeys.put("layout/fragment_account_create_0", R.layout.fragment_account_create);
      sKeys.put("layout/fragment_account_update_0", R.layout.fragment_account_update);
      sKeys.put("layout/fragment_bixi_auth_0", R.layout.fragment_bixi_auth);
      sKeys.put("layout/fragment_bookmark_list_0", R.layout.fragment_bookmark_list);
      sKeys.put("layout/fragment_car_available_accessories_0", R.layout.fragment_car_available_accessories);
      sKeys.put("layout/fragment_card_alert_bottom_0", R.layout.fragment_card_alert_bottom);
      sKeys.put("layout/fragment_card_info_0", R.layout.fragment_card_info);
      sKeys.put("layout/fragment_meltario_station_available_vehicles_0", R.layout.fragment_meltario_station_available_vehicles);
      sKeys.put("layout/fragment_meltario_station_booking_0", R.layout.fragment_meltario_station_booking);
      sKeys.put("layout/fragment_meltario_station_booking_detail_0", R.layout.fragment_meltario_station_booking_detail);
      sKeys.put("layout/fragment_meltario_station_booking_update_0", R.layout.fragment_meltario_station_booking_update);
      sKeys.put("layout/fragment_meltario_station_bookings_0", R.layout.fragment_meltario_station_bookings);
      sKeys.put("layout/fragment_meltario_station_main_0", R.layout.fragment_meltario_station_main);
      sKeys.put("layout/fragment_meltario_station_vehicle_detail_0", R.layout.fragment_meltario_station_vehicle_detail);
      sKeys.put("layout/fragment_meltario_vehicle_characteristics_0", R.layout.fragment_meltario_vehicle_characteristics);
      sKeys.put("layout/fragment_delete_account_0", R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_delete_reason_account_0", R.layout.fragment_delete_reason_account);
      sKeys.put("layout/fragment_favorites_0", R.layout.fragment_favorites);
      sKeys.put("layout/fragment_flex_detail_0", R.layout.fragment_flex_detail);
      sKeys.put("layout/fragment_flex_nearby_0", R.layout.fragment_flex_nearby);
      sKeys.put("layout/fragment_flex_notif_0", R.layout.fragment_flex_notif);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_message_alert_bottom_0", R.layout.fragment_message_alert_bottom);
      sKeys.put("layout/fragment_nav_bar_main_0", R.layout.fragment_nav_bar_main);
      sKeys.put("layout/fragment_navigation_tutorial_0", R.layout.fragment_navigation_tutorial);
      sKeys.put("layout/fragment_nearby_route_0", R.layout.fragment_nearby_route);
      sKeys.put("layout/fragment_nearby_types_0", R.layout.fragment_nearby_types);
      sKeys.put("layout/fragment_password_recovery_0", R.layout.fragment_password_recovery);
      sKeys.put("layout/fragment_planned_trip_0", R.layout.fragment_planned_trip);
      sKeys.put("layout/fragment_planner_result_detail_0", R.layout.fragment_planner_result_detail);
      sKeys.put("layout/fragment_planner_result_summary_0", R.layout.fragment_planner_result_summary);
      sKeys.put("layout/fragment_planner_toolbar_0", R.layout.fragment_planner_toolbar);
      sKeys.put("layout/fragment_route_0", R.layout.fragment_route);
      sKeys.put("layout/fragment_sale_points_0", R.layout.fragment_sale_points);
      sKeys.put("layout/fragment_search_fullscreen_0", R.layout.fragment_search_fullscreen);
      sKeys.put("layout/fragment_search_idle_0", R.layout.fragment_search_idle);
      sKeys.put("layout/fragment_search_route_0", R.layout.fragment_search_route);
      sKeys.put("layout/fragment_stop_info_0", R.layout.fragment_stop_info);
      sKeys.put("layout/fragment_stop_schedule_0", R.layout.fragment_stop_schedule);
      sKeys.put("layout/fragment_transport_types_0", R.layout.fragment_transport_types);
      sKeys.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_vehicle_sharing_booking_details_0", R.layout.fragment_vehicle_sharing_booking_details);
      sKeys.put("layout/fragment_vehicle_sharing_details_0", R.layout.fragment_vehicle_sharing_details);
      sKeys.put("layout/item_agency_message_0", R.layout.item_agency_message);
      sKeys.put("layout/item_available_car_accessory_0", R.layout.item_available_car_accessory);
      sKeys.put("layout/item_bookmark_footer_0", R.layout.item_bookmark_footer);
      sKeys.put("layout/item_bookmark_layout_0", R.layout.item_bookmark_layout);
      sKeys.put("layout/item_card_bottom_alert_0", R.layout.item_card_bottom_alert);
      sKeys.put("layout/item_card_meltario_station_booking_0", R.layout.item_card_meltario_station_booking);
      sKeys.put("layout/item_card_meltario_station_vehicle_0", R.layout.item_card_meltario_station_vehicle);
      sKeys.put("layout/item_meltario_booking_0", R.layout.item_meltario_booking);
      sKeys.put("layout/item_meltario_vehicle_0", R.layout.item_meltario_vehicle);
      sKeys.put("layout/item_disruption_0", R.layout.item_disruption);
      sKeys.put("layout/item_feed_0", R.layout.item_feed);
      sKeys.put("layout/item_flex_car_0", R.layout.item_flex_car);
      sKeys.put("layout/item_help_0", R.layout.item_help);
      sKeys.put("layout/item_planner_message_0", R.layout.item_planner_message);
      sKeys.put("layout/item_planner_result_detail_0", R.layout.item_planner_result_detail);
      sKeys.put("layout/item_planner_result_summary_0", R.layout.item_planner_result_summary);
      sKeys.put("layout/item_sale_point_0", R.layout.item_sale_point);
      sKeys.put("layout/item_sale_point_schedule_0", R.layout.item_sale_point_schedule);
      sKeys.put("layout/item_show_more_footer_0", R.layout.item_show_more_footer);
      sKeys.put("layout/item_traffic_icon_layout_0", R.layout.item_traffic_icon_layout);
      sKeys.put("layout/item_vehicle_characteristics_0", R.layout.item_vehicle_characteristics);
      sKeys.put("layout/item_vehicle_characteristics_content_chip_0", R.layout.item_vehicle_characteristics_content_chip);
      sKeys.put("layout/layout_card_markers_config_0", R.layout.layout_card_markers_config);
      sKeys.put("layout/layout_meltario_flex_header_0", R.layout.layout_meltario_flex_header);
      sKeys.put("layout/layout_meltario_header_0", R.layout.layout_meltario_header);
      sKeys.put("layout/layout_empty_schedule_bd_loading_0", R.layout.layout_empty_schedule_bd_loading);
      sKeys.put("layout/layout_error_schedule_bd_loading_0", R.layout.layout_error_schedule_bd_loading);
      sKeys.put("layout/layout_favorite_bookmark_0", R.layout.layout_favorite_bookmark);
      sKeys.put("layout/layout_favorite_lineup_0", R.layout.layout_favorite_lineup);
      sKeys.put("layout/layout_flex_booking_0", R.layout.layout_flex_booking);
      sKeys.put("layout/layout_item_flex_0", R.layout.layout_item_flex);
      sKeys.put("layout/planner_filters_date_0", R.layout.planner_filters_date);
      sKeys.put("layout/planner_filters_transport_0", R.layout.planner_filters_transport);
      sKeys.put("layout/planner_options_buttons_0", R.layout.planner_options_buttons);
      sKeys.put("layout/recovery_email_0", R.layout.recovery_email);
      sKeys.put("layout/recovery_new_password_0", R.layout.recovery_new_password);
      sKeys.put("layout/sale_point_item_card_layout_0", R.layout.sale_point_item_card_layout);
      sKeys.put("layout/fragment_bottom_sheet_action_dialog_0", R.layout.fragment_bottom_sheet_action_dialog);
      sKeys.put("layout/fragment_vehicle_sharing_stations_0", R.layout.fragment_vehicle_sharing_stations);
    }
  }
}
