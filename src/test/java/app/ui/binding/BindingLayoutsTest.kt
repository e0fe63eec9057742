package app.ui.binding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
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
 * inflates, the binding finds its views in it and binds. (Layouts with included bindings need the
 * mappers, which bind the includes.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun inflate(layout: Int): View = LayoutInflater.from(context).inflate(layout, null, false)

    @Test
    fun eachLayoutInflatesAndBinds() {
        val bindings = mapOf<Int, (View) -> ViewDataBinding>(
            R.layout.chips_favorites_schedules to { ChipGroupBinding(it) },
            R.layout.item_show_more_footer to { ClickableLayoutBinding(it) },
            R.layout.floating_search_bar to { FloatingSearchBinding(it) },
            R.layout.bottom_sheet_legend_dialog to { LegendBottomSheetBinding(it) },
            R.layout.layout_meltario_header to { MeltarioVehicleBinding(it) },
            R.layout.layout_meltario_flex_header to { MeltarioVehiclesHeaderBinding(it) },
            R.layout.item_planner_message to { MessageItemBinding(it) },
            R.layout.planner_options_buttons to { PlannerFilterBinding(it) },
            R.layout.floating_planner to { PlannerSearchBinding(it) },
            R.layout.bottom_sheet_review_evaluate_app to { RatePromptBinding(it) },
            R.layout.bottom_sheet_review_contact to { ReviewDialogBinding(it) },
            R.layout.bottom_sheet_review_like_app to { ReviewPromptBinding(it) },
            R.layout.activity_generic_search to { SearchLayoutBinding(it) },
            R.layout.custom_spinner_layout to { SpinnerBinding(it) },
            R.layout.item_planner_result_detail to { StepItemBinding(it) },
            R.layout.planner_filters_transport to { TransportBinding(it) },
            R.layout.item_planner_result_summary to { TripSummaryBinding(it) },
            R.layout.fragment_navigation_tutorial to { TutorialBinding(it) },
            R.layout.activity_web_view to { WebViewBinding(it) },
            R.layout.bottom_sheet_error_dialog to { ErrorDialogBinding(it) },
            R.layout.layout_favorite_bookmark to { FavoritesBinding(it) },
            R.layout.item_available_car_accessory to { ImageTextBinding3(it) },
            R.layout.fragment_stop_info to { StopInfoBinding(it) },
            R.layout.fragment_credit_card_web_view to { CreditCardWebViewBinding(it) },
            R.layout.fragment_display_card to { DisplayCardBinding(it) },
            R.layout.fragment_load_card_instruction to { LoadInstructionBinding(it) },
            R.layout.fragment_opus_basket to { OpusBasketBinding(it) },
            R.layout.fragment_product_list to { PaymentChoiceBinding(it) },
            R.layout.fragment_payment_choice to { PaymentChoiceBinding2(it) },
            R.layout.fragment_payment_receipt to { PaymentReceiptBinding(it) },
            R.layout.fragment_read_card to { ReadCardBinding(it) },
            R.layout.fragment_read_card_instruction to { ReadCardInstructionBinding(it) },
            R.layout.item_card_transit_fare to { RootLayoutBinding(it) },
            R.layout.layout_empty_card_transit_fare to { TicketEmptyMessageBinding(it) },
            R.layout.layout_purchasable_transit_fare_to_pay to { BusIconBinding(it) },
            R.layout.item_pay_purchasable_transit_fare to { FareDetailBinding(it) },
            R.layout.item_total_amount to { TotalAmountBinding(it) },
            R.layout.item_disruption to { VehicleInfoBinding(it) },
            R.layout.item_traffic_icon_layout to { ItemTrafficIconLayoutBinding(it) },
            R.layout.layout_custom_dialog to { LayoutCustomDialogBinding(it) },
            R.layout.fragment_login to { LoginBinding(it) },
            R.layout.recovery_email to { InputFieldBinding(it) },
            R.layout.recovery_new_password to { EditAddressBinding(it) },
            R.layout.fragment_delete_account to { DeleteAccountBinding(it) },
            R.layout.fragment_bottom_sheet_action_dialog to { BottomSheetActionDialogBinding(it) },
        )
        for ((layout, bind) in bindings) {
            val root = inflate(layout)
            val binding = bind(root)
            binding.executePendingBindings()
            // The binding is stored on its root under the data-binding tag, where DataBindingUtil finds it.
            assertSame(context.resources.getResourceEntryName(layout), binding, root.getTag(R.id.dataBinding))
        }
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
