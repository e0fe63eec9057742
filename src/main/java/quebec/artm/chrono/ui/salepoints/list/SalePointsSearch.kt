package quebec.artm.chrono.ui.salepoints.list

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.getColorScheme
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.salepoints.detail.RalriVioDetailActivity
import ralrivio.CallPhoneNumber
import ralrivio.GoToPlanner
import ralrivio.GoToRalriVioDetail
import ralrivio.LaunchAction
import ralrivio.RalriVioAction
import ralrivio.RalriVioViewModel

/**
 * The list's header field: the place the outlets are sorted from (the device's, or the address
 * searched); tapped, it asks the host for the search screen.
 */
@Composable
fun Search(viewModel: RalriVioViewModel) {
    val query by viewModel.searchQuery.observeAsState("")
    AppTheme {
        val colors = MaterialTheme.getColorScheme
        Row(modifier = Modifier.fillMaxWidth().clickable { viewModel.navigationEvents.setValue(LaunchAction) }.padding(16.dp)) {
            Icon(painterResource(R.drawable.ic_search_24dp), contentDescription = null, tint = colors.textSecondary)
            Text(text = query, color = colors.textPrimary, modifier = Modifier.padding(start = 8.dp))
        }
    }
}

/** What the list's view model asks of its screen: call, plan the trip, open an outlet, search a place. */
val SalePointsFragment.EventHandler: (RalriVioAction) -> Unit get() = {
    when (it) {
        is CallPhoneNumber -> navigator.dialNumber(requireActivity(), it.phoneNumber)
        is GoToPlanner -> router.launchPlanner(requireActivity(), it.planning)
        is GoToRalriVioDetail -> startActivity(Intent(requireContext(), RalriVioDetailActivity::class.java)
            .putExtra("sale_point_id", it.id).putExtra("sale_point_from_geo_location_extra", it.originGeoLocation))
        is LaunchAction -> searchLauncher.launch(0)
    }
}
