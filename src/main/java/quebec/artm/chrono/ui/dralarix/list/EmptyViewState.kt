package quebec.artm.chrono.ui.dralarix.list

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dralarix.DralaRixViewModel
import quebec.artm.chrono.R

/** The bike-share station list's empty state: shown once the stations are loaded and none stands near. */
@Composable
fun EmptyViewState(viewModel: DralaRixViewModel) {
    val stations = viewModel.stationsToShow.observeAsState().value
    if (stations != null && stations.isEmpty()) {
        Text(stringResource(R.string.vehicle_sharing_stations_empty), Modifier.padding(16.dp))
    }
}
