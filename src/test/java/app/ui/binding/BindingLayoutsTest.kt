package app.ui.binding

import android.app.Activity
import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.binding.BusIconBinding
import app.binding.CreditCardWebViewBinding
import app.binding.DisplayCardBinding
import app.binding.FareDetailBinding
import app.binding.LayoutCustomDialogBinding
import app.binding.LoadInstructionBinding
import app.binding.OpusBasketBinding
import app.binding.PaymentChoiceBinding
import app.binding.PaymentMethodItemBinding
import app.binding.PaymentChoiceBinding2
import app.binding.PaymentReceiptBinding
import app.binding.ReadCardBinding
import app.binding.ReadCardInstructionBinding
import app.binding.RootLayoutBinding
import app.binding.TicketEmptyMessageBinding
import app.binding.TotalAmountBinding
import app.login.LoginViewModel
import databinding.BottomSheetActionDialogBinding
import error.dialog.ErrorDataModel
import error.dialog.ErrorViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import quebec.artm.chrono.R
import quebec.artm.chrono.account.AccountTestGraph
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.ui.login.LoginNavigation
import quebec.artm.chrono.ui.error.ErrorResponse

/**
 * The binding classes that are in the build, each on the layout its mapper names: the layout
 * inflates through DataBindingUtil, which finds the app's mapper, and the binding finds its views in
 * it and binds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun inflate(layout: Int): View = LayoutInflater.from(context).inflate(layout, null, false)

    @Test
    fun eachLayoutOfTheMappersInflatesAndBindsThroughDataBindingUtil() {
        // The class each layout's binding must be, for the layouts whose class is in the build.
        val expected = mapOf<Int, Class<out ViewDataBinding>>(
            R.layout.chips_favorites_schedules to ChipGroupBinding::class.java,
            R.layout.item_show_more_footer to ClickableLayoutBinding::class.java,
            R.layout.floating_search_bar to FloatingSearchBinding::class.java,
            R.layout.bottom_sheet_legend_dialog to LegendBottomSheetBinding::class.java,
            R.layout.layout_meltario_header to MeltarioVehicleBinding::class.java,
            R.layout.layout_meltario_flex_header to MeltarioVehiclesHeaderBinding::class.java,
            R.layout.item_planner_message to MessageItemBinding::class.java,
            R.layout.planner_options_buttons to PlannerFilterBinding::class.java,
            R.layout.floating_planner to PlannerSearchBinding::class.java,
            R.layout.bottom_sheet_review_evaluate_app to RatePromptBinding::class.java,
            R.layout.bottom_sheet_review_contact to ReviewDialogBinding::class.java,
            R.layout.bottom_sheet_review_like_app to ReviewPromptBinding::class.java,
            R.layout.activity_generic_search to SearchLayoutBinding::class.java,
            R.layout.custom_spinner_layout to SpinnerBinding::class.java,
            R.layout.item_planner_result_detail to StepItemBinding::class.java,
            R.layout.planner_filters_transport to TransportBinding::class.java,
            R.layout.item_planner_result_summary to TripSummaryBinding::class.java,
            R.layout.fragment_navigation_tutorial to TutorialBinding::class.java,
            R.layout.activity_web_view to WebViewBinding::class.java,
            R.layout.bottom_sheet_error_dialog to ErrorDialogBinding::class.java,
            R.layout.layout_favorite_bookmark to FavoritesBinding::class.java,
            R.layout.item_available_car_accessory to ImageTextBinding3::class.java,
            R.layout.fragment_stop_info to StopInfoBinding::class.java,
            R.layout.fragment_credit_card_web_view to CreditCardWebViewBinding::class.java,
            R.layout.fragment_display_card to DisplayCardBinding::class.java,
            R.layout.fragment_load_card_instruction to LoadInstructionBinding::class.java,
            R.layout.fragment_opus_basket to OpusBasketBinding::class.java,
            R.layout.fragment_product_list to PaymentChoiceBinding::class.java,
            R.layout.fragment_payment_choice to PaymentChoiceBinding2::class.java,
            R.layout.fragment_payment_receipt to PaymentReceiptBinding::class.java,
            R.layout.fragment_read_card to ReadCardBinding::class.java,
            R.layout.fragment_read_card_instruction to ReadCardInstructionBinding::class.java,
            R.layout.item_card_transit_fare to RootLayoutBinding::class.java,
            R.layout.layout_empty_card_transit_fare to TicketEmptyMessageBinding::class.java,
            R.layout.layout_purchasable_transit_fare_to_pay to BusIconBinding::class.java,
            R.layout.item_pay_purchasable_transit_fare to FareDetailBinding::class.java,
            R.layout.item_total_amount to TotalAmountBinding::class.java,
            R.layout.item_disruption to VehicleInfoBinding::class.java,
            R.layout.item_traffic_icon_layout to ItemTrafficIconLayoutBinding::class.java,
            R.layout.layout_custom_dialog to LayoutCustomDialogBinding::class.java,
            R.layout.fragment_login to LoginBinding::class.java,
            R.layout.recovery_email to InputFieldBinding::class.java,
            R.layout.recovery_new_password to EditAddressBinding::class.java,
            R.layout.fragment_delete_account to DeleteAccountBinding::class.java,
            R.layout.fragment_bottom_sheet_action_dialog to BottomSheetActionDialogBinding::class.java,
            R.layout.layout_card_markers_config to MapLayerSettingsBinding::class.java,
            R.layout.fragment_card_info to CardItemBinding::class.java,
            R.layout.bottom_sheet_traffic_info_dialog to TrafficInfoBinding::class.java,
            R.layout.fragment_vehicle_sharing_details to DralaRixItemBinding::class.java,
            R.layout.fragment_bixi_auth to BixiLoginBinding::class.java,
            R.layout.fragment_account_create to FormBinding::class.java,
            R.layout.fragment_account_update to LoginFragmentBinding::class.java,
        )
        // These bind only once their screen has set them up (a list's adapters, a model).
        val setUpByTheirScreen = mapOf<Int, Class<out ViewDataBinding>>(
            R.layout.actuality_feed_card_layout to ActualityFeedCardLayoutBinding::class.java,
            R.layout.planner_filters_date to DateTimePickerBinding::class.java,
            R.layout.layout_error_schedule_bd_loading to ErrorInfoWithActionsBinding::class.java,
            R.layout.layout_empty_schedule_bd_loading to LoadingSheetBinding::class.java,
            R.layout.layout_favorite_lineup to ProgressListBinding::class.java,
            R.layout.item_payment_method to PaymentMethodItemBinding::class.java,
        )
        val layouts = quebec.artm.chrono.DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.let { t -> List(t.size()) { t.keyAt(it) } } +
            quebec.artm.chrono.ticketing.DataBinderMapperImpl.layoutIds.let { t -> List(t.size()) { t.keyAt(it) } }
        // The inflater of an activity (a layout may hold a fragment container), in the app's theme.
        val inflater = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().layoutInflater.cloneInContext(context)
        val bound = mutableSetOf<Int>()
        // activity_main's fragment container starts MainFragment, which only MainActivity injects (MainScreenTest binds it); the
        // address picker's and pick-on-the-map's start the map, which only their activities inject (AddressPickerTest, SalePointsScreenTest).
        for (layout in layouts - R.layout.activity_main - R.layout.activity_create_bookmark - R.layout.activity_address_on_map) {
            val name = context.resources.getResourceEntryName(layout)
            // As the screens do: DataBindingUtil finds the app's mapper, which builds the layout's binding
            // (null for a layout whose class is not in the build yet).
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false) ?: continue
            bound += layout
            expected[layout]?.let {
                assertEquals(name, it, binding.javaClass)
                // With no model set yet, the binding shows its defaults.
                binding.executePendingBindings()
            }
            setUpByTheirScreen[layout]?.let { assertEquals(name, it, binding.javaClass) }
            assertSame(name, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            // A plain inflate bound later: the mappers know the layout from its root's tag.
            assertEquals(name, binding.javaClass, DataBindingUtil.bind<ViewDataBinding>(inflater.inflate(layout, null, false))!!.javaClass)
        }
        assertEquals(expected.keys + setUpByTheirScreen.keys, (expected.keys + setUpByTheirScreen.keys).intersect(bound))
    }

    @Test
    fun anActivitysLayoutIsSetAndBoundThroughDataBindingUtil() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val binding = DataBindingUtil.setContentView<HelpBinding>(activity, R.layout.activity_help)
        assertSame(binding.root, activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    @Test
    fun errorSheetShowsTheErrorAndReportsTheChosenAction() {
        val binding = ErrorDialogBinding(inflate(R.layout.bottom_sheet_error_dialog))
        val viewModel = ErrorViewModel(RuntimeEnvironment.getApplication())
        binding.viewModel = viewModel
        viewModel.errorDataLiveData.value = ErrorDataModel("Erreur", "Réseau indisponible", "Fermer", "Réessayer")
        binding.invalidateAll()
        binding.executePendingBindings()

        assertEquals("Erreur", binding.bindingTitleText.text.toString())
        assertEquals("Réseau indisponible", binding.bindingMessageText.text.toString())
        assertEquals("Réessayer", binding.bindingPrimaryButton.text.toString())
        assertEquals(View.VISIBLE, binding.bindingPrimaryButton.visibility)

        binding.bindingPrimaryButton.performClick()
        assertEquals(ErrorResponse.PRIMARY_ACTION, viewModel.dismissResponse.value)
        binding.bindingSecondaryButton.performClick()
        assertEquals(ErrorResponse.SECONDARY_ACTION, viewModel.dismissResponse.value)
    }

    @Test
    fun theLoginFormTypedAndSubmittedLogsIn() {
        val graph = AccountTestGraph(RuntimeEnvironment.getApplication())
        val email = graph.newAccountEmail()
        // An account to log into, made as the create-account screen makes it.
        val create = ui.account.CreateAccountViewModel(RuntimeEnvironment.getApplication(), graph.sessionManager, graph.formValidator)
        create.onRememberChecked(true)
        create.onSubmitButton(email, "Secret123")
        waitUntil { create.loginNavigationEvent.value != null }
        val viewModel = LoginViewModel(RuntimeEnvironment.getApplication(), graph.sessionManager, graph.formValidator, graph.analytics)
        val binding = LoginBinding(inflate(R.layout.fragment_login))
        binding.viewModel = viewModel
        // As the login screen does: the form's LiveData reach the views while their owner is started.
        binding.lifecycleOwner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        binding.executePendingBindings()

        // The two-way bindings carry what is typed into the form's data, which enables the button.
        binding.inputEdit.setText(email)
        binding.upper.setText("Secret123")
        assertEquals(email, viewModel.loginData.value!!.emailData.value)
        assertEquals("Secret123", viewModel.loginData.value!!.passwordData.value)
        binding.executePendingBindings()
        assertTrue(binding.submitButton.isEnabled)

        binding.submitButton.performClick()
        waitUntil { viewModel.navigation.value != null }
        assertEquals(LoginNavigation.FINISH, viewModel.navigation.value)
    }
}
