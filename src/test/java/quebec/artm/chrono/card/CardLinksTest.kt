/*
 * Checks the card reader's register, help and privacy links against the settings loaded by
 * ConfigTestGraph. Each provider reads its page address from the config store and exposes it as a
 * flow. The register handler opens its page with a view intent. The default locale yields the
 * English pages, while the fr-rCA qualifier on one test yields the French ones, so the language is
 * chosen when the address is fetched.
 */
package quebec.artm.chrono.card

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.nfc.links.OpusHelpUrlProvider
import app.nfc.links.OpusPoliticsUrlProvider
import app.nfc.links.RegisterCardUrlProvider
import card.register.CardRegisterRequest
import card.register.CardRegisterUrlHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quebec.artm.chrono.settings.ConfigTestGraph

/**
 * The register-card, help and privacy links of the card reader: the pages the backend's settings
 * name, in the phone's language.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CardLinksTest {
    /**
     * The config is loaded before any provider reads the store, and JUnit builds a new instance,
     * and so a freshly loaded graph, for each test.
     */
    private val graph = ConfigTestGraph(RuntimeEnvironment.getApplication()).apply { loadConfig() }

    @Test
    fun registerCardOpensTheRegistrationPageInTheBrowser() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // doExecute is suspending, so runBlocking waits for it to finish. The intent it starts is
        // recorded by Robolectric instead of opening a browser.
        runBlocking { CardRegisterUrlHandler(RegisterCardUrlProvider(graph.store)).doExecute(CardRegisterRequest(activity)) }
        // Takes the next started intent off Robolectric's record of the activity's launches.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://card-service.example/en/register-my-card", opened.dataString)
    }

    @Test
    fun helpAndPrivacyPagesAreTheEnglishOnesOnAnEnglishPhone() = runBlocking {
        // first() takes the flow's first emission, the page for the current locale.
        assertEquals("https://card-service.example/en/help", OpusHelpUrlProvider(graph.store).fetchUrl().first())
        assertEquals("https://card-service.example/en/privacy", OpusPoliticsUrlProvider(graph.store).fetchUrl().first())
    }

    @Test
    @Config(qualifiers = "fr-rCA")
    fun anyOtherLanguageGetsTheFrenchPages() = runBlocking {
        // Under fr-rCA, both the help and the registration addresses switch to the French paths.
        assertEquals("https://card-service.example/fr/aide", OpusHelpUrlProvider(graph.store).fetchUrl().first())
        assertEquals("https://card-service.example/fr/enregistrer-ma-carte", RegisterCardUrlProvider(graph.store).fetchUrl().first())
    }
}
