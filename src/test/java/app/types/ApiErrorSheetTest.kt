/*
 * Feeds a backend error body through toApiException and BaseViewModel.showApiError and checks the
 * single bottom sheet that results. The title, subtitle and button text follow the default locale.
 * The action id maps back to BookingEvent.LOGIN, and the rule name selects the sheet's id and
 * image.
 */
package app.types

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.db.ext.toApiException
import app.error.BookingEvent
import base.BaseViewModel
import chrono.artm.quebec.chronoutils.common.error.ApiException
import chrono.artm.quebec.chronoutils.common.error.ChronoApiError
import chrono.artm.quebec.chronoutils.common.error.ChronoApiException
import com.google.gson.Gson
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.R
import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.ErrorType

/** A backend error, as the API-error interceptor throws it, shown by a view model as a bottom sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiErrorSheetTest {
    /**
     * A ChronoApiError body with French and English texts and one action whose id is
     * BookingEvent.LOGIN's own id.
     */
    private val body = """{"regleEnErreur":"MELTARIO_UNAUTHORIZED","erreur":{"titreFR":"Session expirée",
        "titreEN":"Session expired","messageFR":"Reconnectez-vous","messageEN":"Log in again",
        "actions":[{"id":${BookingEvent.LOGIN.id},"buttonTextFR":"Connexion","buttonTextEN":"Log in"}]}}"""

    /**
     * Captured so the test's changes to the default locale are undone after each test.
     */
    private val startLocale = Locale.getDefault()

    @After
    fun resetLocale() = Locale.setDefault(startLocale)

    /**
     * Uses a fresh BaseViewModel on every call and records each non-null sheet it posts. single()
     * fails the test if the error shows no sheet or more than one.
     */
    private fun sheetFor(error: Exception): BottomSheetDataModel {
        val viewModel = object : BaseViewModel(ApplicationProvider.getApplicationContext()) {}
        val shown = mutableListOf<BottomSheetDataModel>()
        viewModel.bottomSheetData.observeForever { it?.let { shown += it.bottomSheetDataModel } }
        // The cast fails the test if toApiException does not produce an ApiException.
        viewModel.showApiError(error.toApiException() as ApiException)
        return shown.single()
    }

    @Test
    fun theSheetShowsTheBackendTextsInTheAppLanguage() {
        // With French as the default locale, every text asserted below is the French one.
        Locale.setDefault(Locale.CANADA_FRENCH)
        val sheet = sheetFor(ChronoApiException("401", Gson().fromJson(body, ChronoApiError::class.java)))

        assertEquals("Session expirée", sheet.title)
        assertEquals("Reconnectez-vous", sheet.subtitle)
        assertEquals("Connexion", sheet.primaryAction)
        assertEquals(BookingEvent.LOGIN, sheet.primaryActionId)
        // The MELTARIO_UNAUTHORIZED rule gives the MELTARIO_NOT_LOGGED sheet and its phone image.
        assertEquals(ErrorType.MELTARIO_NOT_LOGGED, sheet.id)
        assertEquals(R.drawable.ic_meltario_phone_logo, sheet.image)

        // Switching to English and building a new view model shows that the language is picked
        // when the sheet is built.
        Locale.setDefault(Locale.ENGLISH)
        val english = sheetFor(ChronoApiException("401", Gson().fromJson(body, ChronoApiError::class.java)))
        assertEquals("Session expired", english.title)
        assertEquals("Log in", english.primaryAction)
    }
}
