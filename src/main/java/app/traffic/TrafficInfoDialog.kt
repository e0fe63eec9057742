/*
 * Shows a bottom sheet that lists traffic icons with their descriptions. onAttach injects the view
 * model factory and the adapter. onCreate then obtains TrafficInfoViewModel and starts fetching
 * icons from the network traffic data source, writing the mapped list, the loading flag and any
 * error into that view model. onCreateView binds the layout to the view model, which exists by
 * then because onCreate runs first. onViewCreated attaches the injected adapter to the recycler
 * and routes error messages to onMessages.
 */
package app.traffic

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import app.injection.ViewModelFactory
import app.repository.TrafficRepository
import app.result.Failure
import app.result.Success
import app.review.ExpandedBottomSheetFragment
import app.ui.binding.ProgressRecyclerBaseBinding
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.error.ErrorData

class TrafficInfoDialog: ExpandedBottomSheetFragment() {

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    @Inject
    lateinit var trafficIconAdapter: TrafficIconAdapter

    private lateinit var trafficInfoViewModel: TrafficInfoViewModel
    private var binding: ProgressRecyclerBaseBinding? = null

    override fun onAttach(context: Context) {
        // Injection comes first so that mViewModelFactory and trafficIconAdapter are set before
        // onCreate and onViewCreated read them.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trafficInfoViewModel =
            ViewModelProvider(this, mViewModelFactory).get(TrafficInfoViewModel::class.java)
        trafficInfoViewModel.launch {
            val trafficIconRepository =
                (trafficInfoViewModel.trafficDataProvider.trafficDataRepository as TrafficRepository).networkTrafficDataSource

            val trafficIcons = trafficIconRepository.getTrafficIcons()

            // Only Success and Failure are handled; any other result leaves loading true and the
            // list unchanged.
            if (trafficIcons is Success) {
                trafficInfoViewModel.trafficIcons.value = trafficIcons.data.map { trafficIcon ->
                    TrafficIconDataModel(
                        trafficIcon.iconUrl,
                        // French description for French devices, English otherwise
                        if (Locale.getDefault()
                                .language == "fr"
                        ) trafficIcon.frDescription else trafficIcon.enDescription
                    )
                }
                trafficInfoViewModel.loading.value = false
            } else if (trafficIcons is Failure) {
                // On failure loading is cleared and an error message is posted.
                trafficInfoViewModel.messages.value = ErrorData.TRAFFIC_INFO_ICON_ERROR
                trafficInfoViewModel.loading.value = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_traffic_info_dialog, container, false)
        binding!!.setDataModel(trafficInfoViewModel)
        // Lets the layout observe the view model's LiveData, such as loading, and update as the
        // values change.
        binding!!.lifecycleOwner = this
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here and made again by the
        // next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        // binding is set in onCreateView, which runs before this method, so the assertion holds.
        with(binding!!.recyclerView) {
            this.layoutManager = layoutManager
            adapter = trafficIconAdapter
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack observers.
        trafficInfoViewModel.messages.observe(viewLifecycleOwner, Observer { errorData -> onMessages(errorData) })
    }

    companion object {
    }
}
