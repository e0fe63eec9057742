package quebec.artm.chrono.fares

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.analytics.AnalyticsDataProvider
import app.analytics.AnalyticsTracker as AnalyticsService
import app.analytics2.Loggers
import analytics.AnalyticsTracker as FareAnalytics
import app.config.PreferenceRepository
import app.deeplink.IsChronoAccountUseCase
import app.fare.CredentialRepository
import app.fare.PaymentRepository
import app.fare.ShoppingBasketInMemoryDataSource
import app.fare.TicketingRepository
import app.fare.TicketingRepository2
import app.fare.TransitFareMemoryDataSource
import app.repository2.AccountEmailRepositoryImpl
import app.repository2.RemoteRepositoryImpl
import app.repository2.ShoppingBasketRepositoryImpl
import app.repository2.TransitFareRepositoryImpl
import app.settings.AppPreferences
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import config.SharedPrefsConfigRepository
import config2.ConfigRepositoryImpl
import java.io.File
import ns.PaymentApi
import ns.TransitFareApi
import quebec.artm.chrono.account.AccountTestGraph
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import quebec.artm.chrono.start.appGraph
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.binding.PurchasableTransitFareBinding
import app.binding.TransitFareListBinding
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.screen
import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.choosetransitfare.ChooseTransitFareFragment
import quebec.artm.chrono.ticketing.ui.transitfare.listTransitfare.ListTransitFareFragment
import java.util.concurrent.atomic.AtomicLong
import stubs.server.FareRoutes
import stubs.server.StandInServer
import quebec.artm.chrono.account.offMain

/**
 * The fares part wired as the app's modules wire it (ChronoModule's and PaymentModule's Retrofit
 * clients on the account's session, TicketingModule's repositories), against the stand-in server.
 */
class FaresTestGraph(val app: Application) {
    val account = AccountTestGraph(app)

    private val client = account.sessionClient().build()

    private fun retrofit() = Retrofit.Builder()
        .baseUrl(account.config.baseAddress)
        .client(client)
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val transitFareApi: TransitFareApi = retrofit().create(TransitFareApi::class.java)
    val paymentApi: PaymentApi = retrofit().create(PaymentApi::class.java)

    val ticketing = TicketingRepository(transitFareApi)
    val transitFares = TransitFareRepositoryImpl(ticketing, TransitFareMemoryDataSource())
    val remote = RemoteRepositoryImpl(TicketingRepository2(transitFareApi))
    val basket = ShoppingBasketRepositoryImpl(ShoppingBasketInMemoryDataSource())
    val payment = PaymentRepository(paymentApi)
    val isLogged = IsChronoAccountUseCase(AccountEmailRepositoryImpl(CredentialRepository(account.authStore)))
    val analytics = FareAnalytics(AnalyticsService(Loggers(emptyMap()), AnalyticsDataProvider(app)))

    /** The app's configuration on the device (ConfigRepositoryImpl over the preferences). */
    val configStore = SharedPrefsConfigRepository(AppPreferences(app),
        PreferenceRepository(PreferenceDataStoreFactory.create { File(app.filesDir, "fares${System.nanoTime()}.preferences_pb") }))
    val config = ConfigRepositoryImpl(configStore)

    /** Signs in a new account, as the create-account screen does (remember me checked). */
    fun signIn(): String = account.newAccountEmail().also { account.createAccount(it); account.login(it) }

    /**
     * Signs in a new account holding fares as though it had paid for them (the stand-in's billing
     * sells nothing): a 10-trip fare with 3 trips left, and a single trip used up two days ago.
     */
    fun signInWithPaidFares(): String = signIn().also { email ->
        val onSale = StandInServer.state.transit.value("fares").getAsJsonArray("purchasable").map { it.asJsonObject }
        fun owned(fareId: Long, tripsLeft: Int) = ids.incrementAndGet().let { id ->
            FareRoutes.Owned(id, "T%06d".format(id), onSale.first { it.get("titreId").asLong == fareId }, tripsLeft)
        }
        val used = System.currentTimeMillis() / 1000 - 2 * 86_400
        val usedUp = owned(101, 0).apply { trips += FareRoutes.Trip(ids.incrementAndGet(), "$ticketNumber-1", used, used + 7_200) }
        FareRoutes.wallets[StandInServer.state.byEmail(email)!!.id] = mutableListOf(owned(102, 3), usedUp)
    }

    /** The backend's configuration (mobile-fare purchases on) fetched and kept as the main screen's start does. */
    fun purchasesOn() {
        offMain { appGraph().configRepositoryProvider.get().load() }
    }

    private companion object {
        val ids = AtomicLong(900_000)
    }
}

/** My fares' buy button pressed: the choose screen and its binding, once it lists the two fares on sale. */
fun NavHostFragment.openFareChoice(): Pair<ChooseTransitFareFragment, PurchasableTransitFareBinding> {
    val list = DataBindingUtil.getBinding<TransitFareListBinding>(screen<ListTransitFareFragment>().requireView())!!
    waitUntil { list.executePendingBindings(); list.actionButton.visibility == View.VISIBLE }
    list.actionButton.performClick()
    val choice = screen<ChooseTransitFareFragment>()
    val binding = DataBindingUtil.getBinding<PurchasableTransitFareBinding>(choice.requireView())!!
    waitUntil { binding.executePendingBindings(); binding.recyclerView.adapter!!.itemCount == 2 }
    return choice to binding
}
