/*
 * Hosts the address-on-map screen, which combines an EvdaFenViewModel with a MapViewModel from the
 * same factory. The base class sets up the EvdaFenViewModel from the class passed in init.
 * onCreate inflates the layout and binds the EvdaFen view model. It sends the reset-icon and
 * selected-marker map requests only when fine location permission is already granted. It then
 * wires both buttons and observes errors, suggestions and the map loading state, all on the
 * activity lifecycle.
 */
package quebec.artm.chrono.ui.evdafen

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import evdafen.EvdaFenClickListener
import evdafen.EvdaFenResultLambda
import evdafen.EvdaFenViewModel
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseViewModelActivity
import app.map.element.ResetIcon
import app.map.element.SelectedMarker
import app.map.viewmodel.MapViewModel
import mapstate.MapStateObserver
import quebec.artm.chrono.R
import app.ui.binding.MapBinding as ActivityAddressOnMapBinding
import app.card.ui.AppUtils

class EvdaFenActivity : BaseViewModelActivity<EvdaFenViewModel>() {

    private lateinit var binding: ActivityAddressOnMapBinding

    lateinit var mapViewModel: MapViewModel

    init {
        // This runs during construction, before onCreate, so the base class already knows the view
        // model class when the activity is created.
        initViewModelClass(
            EvdaFenViewModel::class.java)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // binding is lateinit and assigned only in onCreate, so this line relies on onCreate
        // having run.
        AppUtils.hideKeyboard(binding.root)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapViewModel = ViewModelProvider(this, mViewModelFactory)
                .get(MapViewModel::class.java)
        val b = DataBindingUtil.setContentView<ActivityAddressOnMapBinding>(
            this,
            R.layout.activity_address_on_map
        )

        binding = b
        binding.evdaFenViewModel = viewModel
        binding.lifecycleOwner = this

        // No permission is requested here. Without an existing grant, both map requests are
        // skipped.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mapViewModel.onMapRequest(ResetIcon.instance)
            mapViewModel.onMapRequest(SelectedMarker.instance)
        }
        binding.secondaryButton.setOnClickListener(EvdaFenClickListener(this, 0))
        binding.primaryButton.setOnClickListener(EvdaFenClickListener(this, 1))
        viewModel.errorLiveData.observe(this, EvdaFenResultLambda(this, 0))
        viewModel.suggestions.observe(this, EvdaFenResultLambda(this, 1))
        mapViewModel.loadingState.observe(this, MapStateObserver(this, 3))
    }

    companion object
}
