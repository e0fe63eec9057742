package quebec.artm.chrono;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ActionSheetBinding;
import app.ui.binding.ActivityAccountLayoutBinding;
import app.ui.binding.ActualityFeedBinding;
import app.ui.binding.ActualityFeedCardBinding;
import app.ui.binding.ActualityFeedCardLayoutBinding;
import app.ui.binding.AddressItemBinding;
import app.ui.binding.AlertEditBinding;
import app.ui.binding.BixiLoginBinding;
import app.ui.binding.BookingDetailBinding;
import app.ui.binding.BookingFormBinding;
import app.ui.binding.BookingItemBinding;
import app.ui.binding.BookmarkBinding;
import app.ui.binding.BookmarkFooterBinding;
import app.ui.binding.BookmarkItemBinding;
import app.ui.binding.BookmarkListBinding;
import app.ui.binding.CarAccessoriesBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.CardToastBinding;
import app.ui.binding.ChipBinding2;
import app.ui.binding.ChipGroupBinding;
import app.ui.binding.ClickableLayoutBinding;
import app.ui.binding.CommuteBookingsBinding;
import app.ui.binding.ConfirmationBinding;
import app.ui.binding.ContactUsBinding;
import app.ui.binding.DateTimePickerBinding;
import app.ui.binding.DeleteAccountBinding;
import app.ui.binding.DeleteAccountFragmentBinding;
import app.ui.binding.DralaRixItemBinding;
import app.ui.binding.EditAddressBinding;
import app.ui.binding.ErrorDialogBinding;
import app.ui.binding.ErrorInfoWithActionsBinding;
import app.ui.binding.EvsaTixListBinding;
import app.ui.binding.FavoriteSchedulesBinding;
import app.ui.binding.FavoritesBinding;
import app.ui.binding.FavoritesSchedulesBinding;
import app.ui.binding.FlexItemBinding;
import app.ui.binding.FlexNearbyBinding;
import app.ui.binding.FlexNotifBinding;
import app.ui.binding.FloatingPanelsBinding;
import app.ui.binding.FloatingSearchBarBinding;
import app.ui.binding.FloatingSearchBinding;
import app.ui.binding.FloatingSearchPlannerBinding;
import app.ui.binding.FormBinding;
import app.ui.binding.HelpBinding;
import app.ui.binding.HelpItemBinding;
import app.ui.binding.ImageTextBinding3;
import app.ui.binding.InputFieldBinding;
import app.ui.binding.ItemBookmarkLayoutBinding;
import app.ui.binding.ItemCardCommautoStationBookingBinding;
import app.ui.binding.ItemTrafficIconLayoutBinding;
import app.ui.binding.LegendBottomSheetBinding;
import app.ui.binding.ListBinding3;
import app.ui.binding.ListItemBinding;
import app.ui.binding.LoadingSheetBinding;
import app.ui.binding.LoginBinding;
import app.ui.binding.LoginFragmentBinding;
import app.ui.binding.MainActivityBinding;
import app.ui.binding.MapBinding;
import app.ui.binding.MapLayerSettingsBinding;
import app.ui.binding.MapSelectionBinding;
import app.ui.binding.MeltarioBinding;
import app.ui.binding.MeltarioBookingUpdateBinding;
import app.ui.binding.MeltarioVehicleBinding;
import app.ui.binding.MeltarioVehicleItemBinding;
import app.ui.binding.MeltarioVehiclesHeaderBinding;
import app.ui.binding.MessageItemBinding;
import app.ui.binding.PlannerFilterBinding;
import app.ui.binding.PlannerResultSummaryBinding;
import app.ui.binding.PlannerSearchBinding;
import app.ui.binding.PlannerSummaryBinding;
import app.ui.binding.PlanningItemBinding;
import app.ui.binding.ProgressBarBinding;
import app.ui.binding.ProgressListBinding;
import app.ui.binding.RalriVioCardBinding;
import app.ui.binding.RalriVioItemBinding;
import app.ui.binding.RalriVioScheduleItemBinding;
import app.ui.binding.RatePromptBinding;
import app.ui.binding.RecoveryEmailBinding;
import app.ui.binding.ReviewDialogBinding;
import app.ui.binding.ReviewPromptBinding;
import app.ui.binding.RouteDetailsBinding;
import app.ui.binding.RouteListBinding;
import app.ui.binding.SalePointsBinding;
import app.ui.binding.ScheduleItemBinding;
import app.ui.binding.SearchLayoutBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.SpinnerBinding;
import app.ui.binding.StepItemBinding;
import app.ui.binding.StopDetailBinding;
import app.ui.binding.StopInfoBinding;
import app.ui.binding.StopScheduleBinding;
import app.ui.binding.TordeZaBookingBinding;
import app.ui.binding.TrafficInfoBinding;
import app.ui.binding.TransportBinding;
import app.ui.binding.TransportSchedulesBinding;
import app.ui.binding.TripSummaryBinding;
import app.ui.binding.TutorialBinding;
import app.ui.binding.VehicleBookingBinding;
import app.ui.binding.VehicleCharacteristicsBinding;
import app.ui.binding.VehicleDetailBinding;
import app.ui.binding.VehicleInfoBinding;
import app.ui.binding.VehicleItemBinding;
import app.ui.binding.VehiclesBinding;
import app.ui.binding.VehiclesListBinding;
import app.ui.binding.WebViewBinding;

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
  }

  /**
   * The layout names in internal-id order: entry i names the layout of internal id i + 1. The
   * root tag of a layout is "layout/" + its name + "_0".
   */
  private static final String[] LAYOUT_NAMES = {
      "activity_account_layout",
      "activity_address_on_map",
      "activity_bookmark",
      "activity_contact_us",
      "activity_create_bookmark",
      "activity_feed",
      "activity_generic_search",
      "activity_help",
      "activity_main",
      "activity_settings",
      "activity_web_view",
      "actuality_feed_card_layout",
      "bottom_sheet_alert_layout",
      "bottom_sheet_error_dialog",
      "bottom_sheet_generic_dialog",
      "bottom_sheet_legend_dialog",
      "bottom_sheet_review_contact",
      "bottom_sheet_review_evaluate_app",
      "bottom_sheet_review_like_app",
      "bottom_sheet_traffic_info_dialog",
      "chips_favorites_schedules",
      "custom_spinner_layout",
      "floating_planner",
      "floating_search_bar",
      "fragment_account_create",
      "fragment_account_update",
      "fragment_bixi_auth",
      "fragment_bookmark_list",
      "fragment_car_available_accessories",
      "fragment_card_alert_bottom",
      "fragment_card_info",
      "fragment_meltario_station_available_vehicles",
      "fragment_meltario_station_booking",
      "fragment_meltario_station_booking_detail",
      "fragment_meltario_station_booking_update",
      "fragment_meltario_station_bookings",
      "fragment_meltario_station_main",
      "fragment_meltario_station_vehicle_detail",
      "fragment_meltario_vehicle_characteristics",
      "fragment_delete_account",
      "fragment_delete_reason_account",
      "fragment_favorites",
      "fragment_flex_detail",
      "fragment_flex_nearby",
      "fragment_flex_notif",
      "fragment_login",
      "fragment_main",
      "fragment_message_alert_bottom",
      "fragment_nav_bar_main",
      "fragment_navigation_tutorial",
      "fragment_nearby_route",
      "fragment_nearby_types",
      "fragment_password_recovery",
      "fragment_planned_trip",
      "fragment_planner_result_detail",
      "fragment_planner_result_summary",
      "fragment_planner_toolbar",
      "fragment_route",
      "fragment_sale_points",
      "fragment_search_fullscreen",
      "fragment_search_idle",
      "fragment_search_route",
      "fragment_stop_info",
      "fragment_stop_schedule",
      "fragment_transport_types",
      "fragment_tutorial",
      "fragment_vehicle_sharing_booking_details",
      "fragment_vehicle_sharing_details",
      "item_agency_message",
      "item_available_car_accessory",
      "item_bookmark_footer",
      "item_bookmark_layout",
      "item_card_bottom_alert",
      "item_card_meltario_station_booking",
      "item_card_meltario_station_vehicle",
      "item_meltario_booking",
      "item_meltario_vehicle",
      "item_disruption",
      "item_feed",
      "item_flex_car",
      "item_help",
      "item_planner_message",
      "item_planner_result_detail",
      "item_planner_result_summary",
      "item_sale_point",
      "item_sale_point_schedule",
      "item_show_more_footer",
      "item_traffic_icon_layout",
      "item_vehicle_characteristics",
      "item_vehicle_characteristics_content_chip",
      "layout_card_markers_config",
      "layout_meltario_flex_header",
      "layout_meltario_header",
      "layout_empty_schedule_bd_loading",
      "layout_error_schedule_bd_loading",
      "layout_favorite_bookmark",
      "layout_favorite_lineup",
      "layout_flex_booking",
      "layout_item_flex",
      "planner_filters_date",
      "planner_filters_transport",
      "planner_options_buttons",
      "recovery_email",
      "recovery_new_password",
      "sale_point_item_card_layout",
  };

  /**
   * The layout id of a root tag, for DataBindingUtil.bind(View); 0 for a tag this mapper does not
   * know.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    for (int i = 0; i < INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.valueAt(i);
      if (tag.equals("layout/" + LAYOUT_NAMES[localizedLayoutId - 1] + "_0")) {
        return INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
      }
    }
    return 0;
  }

  /** The app names no BR variable by string, so no id has a name here. */
  @Override
  public final String convertBrIdToString(int localId) {
    return null;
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
          case 57:
            if (!"layout/fragment_planner_toolbar_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_planner_toolbar is invalid. Received: " + tag);
            }
            binding = new FloatingPanelsBinding(view);
            break;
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
            binding = new SalePointsBinding(view);
            break;
          case 60:
            if (!"layout/fragment_search_fullscreen_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_search_fullscreen is invalid. Received: " + tag);
            }
            binding = new FloatingSearchBarBinding(view);
            break;
          case 61:
            if (!"layout/fragment_search_idle_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_search_idle is invalid. Received: " + tag);
            }
            binding = new FloatingSearchPlannerBinding(view);
            break;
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
            binding = new ActionSheetBinding(view);
            break;
          case 67:
            if (!"layout/fragment_vehicle_sharing_booking_details_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_vehicle_sharing_booking_details is invalid. Received: " + tag);
            }
            binding = new VehicleBookingBinding(view);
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
            binding = new VehicleItemBinding(view);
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
            binding = new MeltarioVehicleItemBinding(view);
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
          case 86:
            if (!"layout/item_sale_point_schedule_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_sale_point_schedule is invalid. Received: " + tag);
            }
            binding = new RalriVioScheduleItemBinding(view);
            break;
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
          case 89:
            if (!"layout/item_vehicle_characteristics_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_vehicle_characteristics is invalid. Received: " + tag);
            }
            binding = new VehicleCharacteristicsBinding(view);
            break;
          case 90:
            if (!"layout/item_vehicle_characteristics_content_chip_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for item_vehicle_characteristics_content_chip is invalid. Received: " + tag);
            }
            binding = new ChipBinding2(view);
            break;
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
            binding = new BookmarkItemBinding(view);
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
          case 103:
            if (!"layout/recovery_email_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for recovery_email is invalid. Received: " + tag);
            }
            binding = new InputFieldBinding(view);
            break;
          case 104:
            if (!"layout/recovery_new_password_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for recovery_new_password is invalid. Received: " + tag);
            }
            binding = new EditAddressBinding(view);
            break;
          // 105 is the highest internal id in the table.
          case 105:
            if (!"layout/sale_point_item_card_layout_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for sale_point_item_card_layout is invalid. Received: " + tag);
            }
            binding = new RalriVioItemBinding(view);
            break;
          // Ids 106 to 150 would land here, and the table holds none of them.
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
        if ("layout/activity_account_layout_0".equals(tag)) {
          return new ActivityAccountLayoutBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_account_layout is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_address_on_map_0".equals(tag)) {
          return new MapBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_address_on_map is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_bookmark_0".equals(tag)) {
          return new BookmarkBinding(view);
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
          return new MapSelectionBinding(view);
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
        if ("layout/activity_main_0".equals(tag)) {
          return new MainActivityBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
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
          return new ConfirmationBinding(view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_generic_dialog is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/bottom_sheet_legend_dialog_0".equals(tag)) {
          return new LegendBottomSheetBinding(view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_legend_dialog is invalid. Received: " + tag);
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
        if ("layout/chips_favorites_schedules_0".equals(tag)) {
          return new ChipGroupBinding(view);
        }
        throw new IllegalArgumentException("The tag for chips_favorites_schedules is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/custom_spinner_layout_0".equals(tag)) {
          return new SpinnerBinding(view);
        }
        throw new IllegalArgumentException("The tag for custom_spinner_layout is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/floating_planner_0".equals(tag)) {
          return new PlannerSearchBinding(view);
        }
        throw new IllegalArgumentException("The tag for floating_planner is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/floating_search_bar_0".equals(tag)) {
          return new FloatingSearchBinding(view);
        }
        throw new IllegalArgumentException("The tag for floating_search_bar is invalid. Received: " + tag);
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
        if ("layout/fragment_card_alert_bottom_0".equals(tag)) {
          return new ListItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_alert_bottom is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/fragment_card_info_0".equals(tag)) {
          return new CardItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_info is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/fragment_meltario_station_available_vehicles_0".equals(tag)) {
          return new VehiclesBinding(view);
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
          return new BookingDetailBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_meltario_station_booking_detail is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/fragment_meltario_station_booking_update_0".equals(tag)) {
          return new MeltarioBookingUpdateBinding(view);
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
          return new VehicleDetailBinding(view);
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
          return new DeleteAccountFragmentBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_reason_account is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/fragment_favorites_0".equals(tag)) {
          return new ProgressBarBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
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
        if ("layout/fragment_message_alert_bottom_0".equals(tag)) {
          return new ListBinding3(view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_alert_bottom is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/fragment_nav_bar_main_0".equals(tag)) {
          return new FavoriteSchedulesBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_nav_bar_main is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/fragment_navigation_tutorial_0".equals(tag)) {
          return new TutorialBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_navigation_tutorial is invalid. Received: " + tag);
      }
      // getDataBinder only calls this method for block 0, so ids above 50 reach here only from
      // other callers, which get null.
      default:
        return null;
    }
  }
}
