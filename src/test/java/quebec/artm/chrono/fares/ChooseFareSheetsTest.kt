package quebec.artm.chrono.fares

import android.app.Application
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.binding.PurchasableTransitFareItemBinding
import app.meltario.ConfigEntry
import config.SharedPrefsConfigRepository
import config2.ConfigRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotEquals
import org.junit.Test
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.appGraph
import quebec.artm.chrono.start.laidOut
import quebec.artm.chrono.start.openNavHost
import quebec.artm.chrono.ticketing.ui.transitfare.main.TransitFareActivity
import ui.bottomsheet.BottomSheetActionDialogFragment

/** The sheets of the fare choice, as its view model asks for them when a fare's "+" is pressed. */
class ChooseFareSheetsTest : AppScreen() {

    @Test
    fun aFareBeyondTheBackendsLimitShowsTheLimitSheetAndStaysOutOfTheBasket() {
        FaresTestGraph(ApplicationProvider.getApplicationContext<Application>()).apply { signInWithPaidFares(); purchasesOn() }
        // The account already holds fares, and the backend lets an account hold one.
        runBlocking {
            ((appGraph().configRepositoryProvider.get() as ConfigRepositoryImpl).configDataSource as SharedPrefsConfigRepository)
                .saveEntries(listOf(ConfigEntry("TRANSIT_FARE_LIMIT", "1")))
        }
        val host = openNavHost(TransitFareActivity::class.java)
        val (choice, binding) = host.openFareChoice()
        val row = DataBindingUtil.getBinding<PurchasableTransitFareItemBinding>(
            binding.recyclerView.laidOut().findViewHolderForAdapterPosition(0)!!.itemView)!!
        // One more would pass the limit: the sheet tells so, and nothing goes into the basket.
        row.rightIcon.performClick()
        waitUntil { choice.parentFragmentManager.findFragmentByTag("CUSTOM_BOTTOM_SHEET") is BottomSheetActionDialogFragment }
        row.executePendingBindings()
        assertNotEquals("1", row.footerText.text.toString())
    }
}
