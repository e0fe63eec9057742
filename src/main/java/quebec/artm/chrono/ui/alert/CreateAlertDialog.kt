/*
 * Shows a bottom sheet where the user sets up a notification alert for one saved stop and route.
 * The companion's newInstance packs the stop lineup into the fragment arguments. onCreate reads
 * the favorite id back from them and either starts a network load of the existing alert or seeds
 * an empty response. onViewCreated fills the start spinner first, then the end spinner, draws the
 * route header from the same arguments, and attaches the observers and click listeners that drive
 * the rest of the form. The view model is scoped to this fragment, and the binding exists only
 * between onCreateView and onDestroyView.
 */
package quebec.artm.chrono.ui.alert

import app.alert.AlertClickListener
import app.alert.AlertEventObserver
import app.alert.AlertResponseObserver
import app.alert.AlertSpinnerListener
import app.alert.AlertStateObserver
import app.alert.AlertViewModel
import app.alert.AlertListCallback
import app.alert.SpinnerSelectionListener
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.ui.binding.AlertOptionsBinding
import app.review.ExpandedBottomSheetFragment
import chrono.artm.quebec.chronoapiclient.data.rest.response.AlertResponse
import utils.ColorHelper
import dagger.android.support.AndroidSupportInjection
import app.alert.AlertTimeOptions
import app.injection.ViewModelFactory
import javax.inject.Inject
import quebec.artm.chrono.R
import quebec.artm.chrono.data.TransportType
import app.schedule2.StopLineup
import app.card.ui.AppUtils

class CreateAlertDialog : ExpandedBottomSheetFragment() {

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    @Inject
    lateinit var dialogHelper: AnalyticsTracker

    lateinit var mCreateAlertViewModel: AlertViewModel
    /**
     * Null outside the view's lifetime, so every binding!! access here must run between
     * onCreateView and onDestroyView, or it throws.
     */
    var binding: AlertOptionsBinding? = null
    val mode = 1
    /**
     * One listener instance is shared by all seven option checkboxes; the positive button gets a
     * separate one built with 1.
     */
    val clickListener = AlertClickListener(this, 0)

    var endTimeText = ""
    var startTimeText = ""

    /**
     * Holds the start spinner's initial position; setupStartTimeSpinner overwrites it with
     * whatever position it is given.
     */
    var startIndex = 6

    /** The analytics tracker, under the name the form's observers read it by. */
    val mAnalytics: AnalyticsTracker get() = dialogHelper

    /** End-time choice i is one hour after start-time choice i (the lists start at 01:00 and 00:00). */
    val timeOffset = 1

    /**
     * Stored in the arguments by ordinal, so reordering these constants changes the number a saved
     * or passed instance carries.
     */
    enum class InstanceOrigin {
        FAVORITES, SCHEDULE, UNDEFINED
    }

    companion object AlertDialogFactory {

        /**
         * Every stop lineup field the dialog needs is copied into the arguments Bundle, so the
         * fragment can be rebuilt from its arguments alone.
         */
        fun newInstance(
            instanceOrigin: CreateAlertDialog.InstanceOrigin,
            targetFragment: Fragment,
            stopLineup: StopLineup,
            position: Int
        ): CreateAlertDialog {
            return CreateAlertDialog().apply {
                // The request code 1 passed here matches the REQUEST_CODE_KEY value stored below.
                setTargetFragment(targetFragment, 1)
                val b = Bundle()
                b.putInt("INSTANCE_ORIGIN", instanceOrigin.ordinal)
                b.putInt("REQUEST_CODE_KEY", 1)
                b.putInt("FAVORITE_ID_KEY", stopLineup.id.toInt())
                b.putString("STOP_CODE_KEY", stopLineup.stopCode)
                b.putString("AGENCY_ID_KEY", stopLineup.agencyIdGtfs)
                b.putString("AGENCY_NAME_KEY", stopLineup.agencyName)
                b.putString("ROUTE_ID_KEY", stopLineup.routeIdGtfs)
                b.putString("ROUTE_LONG_NAME_KEY", stopLineup.routeLongName)
                b.putString("ROUTE_SHORT_NAME_KEY", stopLineup.routeShortName)
                b.putString("ROUTE_COLOR_KEY", stopLineup.routeColor)
                b.putLong("ROUTE_TYPE_KEY", stopLineup.routeType)
                b.putString("STOP_ID_KEY", stopLineup.stopIdGtfs)
                b.putString("STOP_NAME_KEY", stopLineup.stopName)
                b.putString("DIRECTION_KEY", stopLineup.direction)
                b.putString("HEAD_SIGN_KEY", stopLineup.headSign)
                b.putInt("FAVORITE_INDEX_KEY", position)
                arguments = b
            }
        }
    }



    // End time choices start at the currently selected start time
    fun setupEndTimeSpinner(endTimePosition: Int?,){
        // Reads the start spinner's position, so setupStartTimeSpinner must already have run;
        // onViewCreated keeps that order.
        val position = binding!!.secondSection.innerSpinner.selectedItemPosition
        val index =  endTimePosition ?: 0
        // The end list is cut to begin at the start position, so index counts from there: with
        // start 6 and end 15, the chosen entry is endTimeOptions[21].
        val endTimeOptions = AlertTimeOptions.endTimeOptions.copyOfRange(position,AlertTimeOptions.endTimeOptions.size )
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.alert_spinner_item,
            endTimeOptions
        )
        adapter.setDropDownViewResource(R.layout.item_spinner_legacy)
        val spinner = binding!!.firstSection.innerSpinner
        spinner.adapter = adapter
        // The view model's end time is copied directly from the new selection. This happens before
        // the listener is attached, so the model holds a value even if no selection event fires.
        spinner.setSelection(index,false)
        mCreateAlertViewModel.endTime = spinner.selectedItem as String
        spinner.onItemSelectedListener =
            AlertSpinnerListener(this,spinner)
    }

    fun setupStartTimeSpinner(startTimePosition:Int){

        // This is a full copy, so the adapter gets its own array rather than AlertTimeOptions'
        // instance.
        val startTimeOptions = AlertTimeOptions.startTimeOptions.copyOfRange(0,AlertTimeOptions.startTimeOptions.size)
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.alert_spinner_item,
            startTimeOptions
        )
        adapter.setDropDownViewResource(R.layout.item_spinner_legacy)
        val spinner = binding!!.secondSection.innerSpinner
        spinner.adapter = adapter
        // Same pattern as the end spinner: select without animation, copy the value into the view
        // model, then attach the listener with the starting position.
        spinner.setSelection(startTimePosition,false)
        mCreateAlertViewModel.startTime = spinner.selectedItem as String
        startIndex = startTimePosition
        spinner.onItemSelectedListener =
            SpinnerSelectionListener(startTimePosition, this,spinner)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so mViewModelFactory is set by the time onCreate
        // builds the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model lives as long as the dialog, not the host
        // activity.
        mCreateAlertViewModel = ViewModelProviders.of(this, mViewModelFactory).get(AlertViewModel::class.java)
        arguments?.let {
            // getInt returns 0 when the key is absent, so a dialog without arguments from
            // newInstance would use favorite id 0.
            val favoriteId = it.getInt("FAVORITE_ID_KEY")
            mCreateAlertViewModel.alertId = favoriteId
            val favorite = mCreateAlertViewModel.getFavorite(favoriteId)
            // A favorite that cannot be found counts as having no active alert.
            val isAlertActive = favorite?.hasNotifications?: false
            mCreateAlertViewModel.noAlerts.set(!isAlertActive)

            if(isAlertActive){
                mCreateAlertViewModel.inProgress.set(true)
                // The call is kept on the view model as loadCall, and AlertListCallback delivers
                // the result back into that same view model.
                mCreateAlertViewModel.loadCall = mCreateAlertViewModel.chronoApi.getAlert(favoriteId)
                mCreateAlertViewModel.loadCall?.enqueue(AlertListCallback(mCreateAlertViewModel, mCreateAlertViewModel.messageManager))
            } else {
                // With no active alert, an empty response is posted so the alertsData observer
                // still receives a value and the form starts blank.
                mCreateAlertViewModel.alertsData.value = AlertResponse()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val root = inflater.inflate(R.layout.bottom_sheet_alert_layout, container, false)

        // bind is used on an already inflated root instead of inflating through DataBindingUtil,
        // so the binding wraps exactly the view returned here.
        binding = DataBindingUtil.bind(root)
        binding!!.viewModel = mCreateAlertViewModel

        return binding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Default selections are fixed at 6 for start and 15 for end; the end index is relative to
        // the start position, as setupEndTimeSpinner shows.
        val startPosition = 6
        setupStartTimeSpinner(startPosition)
        val endPosition = 15
        setupEndTimeSpinner(endPosition)

        // All four observers use viewLifecycleOwner, so they detach when the view is destroyed and
        // binding goes null.
        mCreateAlertViewModel.alertsData.observe(
             viewLifecycleOwner,
             AlertResponseObserver(this)
         )
        mCreateAlertViewModel.errorMessage.observe(
            viewLifecycleOwner,
            AlertEventObserver(this,0)
        )

        mCreateAlertViewModel.messages.observe(
            viewLifecycleOwner,
            AlertEventObserver(this,1)
        )
        mCreateAlertViewModel.navigation.observe(
            viewLifecycleOwner,
            AlertEventObserver(this,2)
        )


        arguments?.let { args ->
            binding!!.labelText.text = args.getString("STOP_NAME_KEY")
            context?.let { ctx ->
                val direction = args.getString("HEAD_SIGN_KEY")
                // TextUtils.isEmpty also accepts null, so a missing head sign hides the footer
                // rather than showing empty text.
                if (TextUtils.isEmpty(direction)) {
                    binding!!.footerText.visibility = View.GONE
                } else {
                    binding!!.footerText.text = AppUtils.localizeCardinal(ctx, direction)
                }
                val transportType = TransportType.fromRouteType(args.getLong("ROUTE_TYPE_KEY"))
                binding!!.iconView.setImageResource(transportType.resIconBackground)
                binding!!.statusText.text = (args.getString("ROUTE_SHORT_NAME_KEY"))
                binding!!.statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.resources.getDimension(R.dimen.text_size_regular))
                // mutate gives this view its own drawable state, so tinting it with the route
                // color does not change other views built from the same background resource.
                val d = binding!!.statusText.background.mutate()
                // When the arguments hold no route color, a fixed default color string is used
                // instead.
                d.setTint(ColorHelper.getRouteColor(requireContext(),args.getString("ROUTE_COLOR_KEY") ?: "00C4BE"))
            }
        }

        // Unlike the LiveData observers above, this property callback is not tied to the view
        // lifecycle.
        mCreateAlertViewModel.loading.addOnPropertyChangedCallback(
            AlertStateObserver(this, 0)
        )
        // All option checkboxes go through the shared clickListener, so it is the single place
        // where their clicks are handled.
        binding!!.option2Check.setOnClickListener(clickListener)
        binding!!.option6Check.setOnClickListener(clickListener)
        binding!!.option7Check.setOnClickListener(clickListener)
        binding!!.option5Check.setOnClickListener(clickListener)
        binding!!.option1Check.setOnClickListener(clickListener)
        binding!!.option3Check.setOnClickListener(clickListener)
        binding!!.option4Check.setOnClickListener(clickListener)

        binding!!.positiveButton.setOnClickListener(AlertClickListener(this,1))

    }
}
