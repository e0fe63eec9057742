/*
 * Routes an activity result to one of several screens by casting both the stored target and the
 * incoming value to the types that kind implies, so a mismatched pair fails with a
 * ClassCastException. Google Pay results either start a paying coroutine or show a generic error.
 * Address search results update the matching view model. A place picked on the map becomes an
 * AddressSearchResult returned as the search activity's result.
 */
package app.flow3

import android.app.Activity
import android.content.Intent
import evdafen.PlaceOnMap
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.meltario.station.UpdateGeoLocationCoroutine
import kotlinx.coroutines.launch as startCoroutine
import app.search.suggestions.AddressSearchResult
import app.search.suggestions.SearchResult
import chrono.artm.quebec.chronoutils.common.location.GeoLocation
import chrono.artm.quebec.chronoutils.common.location.Location
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import quebec.artm.chrono.ticketing.ui.opus.paymentchoice.PaymentChoiceFragment
import quebec.artm.chrono.ui.meltario.flex.list.FlexCarsNearbyFragment
import quebec.artm.chrono.ui.meltario.station.MeltarioStationBookingFragment
import quebec.artm.chrono.ui.salepoints.list.SalePointsFragment
import quebec.artm.chrono.ui.search.GenericSearchBarActivity
import ralrivio.SalePointsSearchSuspendLambda
import ui.bottomsheet.ErrorType

// kind selects the screen this callback serves: 0 Google Pay result, 1-3 search results, 4 place picked on map
class MultiResultCallback(val target: Any, val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(p: Any?) {
        when (this.kind) {
            0 -> {
                val result = p as ActivityResult
                // -1 is Activity.RESULT_OK; any other result code besides RESULT_ERROR, such as a
                // cancel, is ignored.
                when (result.resultCode) {
                    -1 -> {
                        val data = result.data
                        // A successful result with no data intent does nothing, and if
                        // getFromIntent yields null no payment starts either.
                        if (data != null) {
                            with(target as PaymentChoiceFragment) {
                                PaymentData.getFromIntent(data)
                                    ?.let {
                                        startCoroutine(block = PaymentDataSuspendLambda(this, it))
                                    }
                            }
                        }
                    }
                    AutoResolveHelper.RESULT_ERROR -> {
                        val status = AutoResolveHelper.getStatusFromIntent(result.data)
                        // The error is shown only when a status can be read from the intent; the
                        // status itself is not inspected.
                        if (status != null) {
                            (target as PaymentChoiceFragment).getViewModel()
                                .showError(ErrorType.OPUS_PAYMENT_GENERIC_ERROR)
                        }
                    }
                }
            }

            // Kinds 1 to 3 share the nullable SearchResult cast and are told apart again in
            // onSearchResult.
            1, 2, 3 -> onSearchResult(p as SearchResult?)

            else /* 4 */ -> {
                // Any kind outside 0 to 3 also lands here; a null place leaves the search activity
                // open with no result set.
                val placeOnMap = p as PlaceOnMap?
                if (placeOnMap != null) {
                    with(target as GenericSearchBarActivity) {
                        val search = AddressSearchResult(
                            placeOnMap.latitude,
                            placeOnMap.longitude,
                            placeOnMap.completeAddress,
                            placeOnMap.completeAddress,
                            placeOnMap.placeId,
                            false
                        )
                        // The result is set before finish so the caller receives RESULT_OK with
                        // the address under SEARCH_RESULT_EXTRA.
                        this.setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra(GenericSearchBarActivity.SEARCH_RESULT_EXTRA, search)
                        )
                        this.finish()
                    }
                }
            }
        }
    }

    /**
     * Only AddressSearchResult values are acted on; null or other SearchResult types are ignored
     * for every kind.
     */
    private fun onSearchResult(searchResult: SearchResult?) {
        when (this.kind) {
            1 -> {
                with((target as FlexCarsNearbyFragment).flexCarsNearbyViewModel) {
                    if (searchResult is AddressSearchResult) {
                        this.searchWithRequest(searchResult)
                    }
                }
            }

            2 -> {
                with((target as MeltarioStationBookingFragment).stationBookingViewModel) {
                    if (searchResult is AddressSearchResult) {
                        // Keeps the text before the first comma and space, e.g. "Street, City,
                        // Region" becomes "Street"; with no ", " the whole address is kept.
                        val address = searchResult.completeAddress.substringBefore(", ")
                        this.positionLabel.setValue(address)
                        val latitude = searchResult.latitude
                        val longitude = searchResult.longitude
                        // Without both coordinates the location is resolved asynchronously, and
                        // the job is kept in locationSource so a later pick can cancel it.
                        if (latitude == null || longitude == null) {
                            this.locationSource?.cancel(null)
                            this.locationSource = startCoroutine(
                                block = UpdateGeoLocationCoroutine(this, searchResult)
                            )
                        } else {
                            // Cancelling first stops an earlier lookup that is still running from
                            // later replacing this directly set location.
                            this.locationSource?.cancel(null)
                            this.currentLocation =
                                GeoLocation(
                                    Location(latitude, longitude),
                                    searchResult.completeAddress
                                )
                        }
                    }
                }
            }

            else /* 3 */ -> {
                with((target as SalePointsFragment).salePointsViewModel) {
                    if (searchResult is AddressSearchResult) {
                        // Loading is raised and old markers are cleared before the search starts,
                        // so stale markers are not shown while it runs.
                        this.loading.setValue(true)
                        this.markers.setValue(emptyList())
                        startCoroutine(block = SalePointsSearchSuspendLambda(searchResult, this))
                    }
                }
            }
        }
    }

}
