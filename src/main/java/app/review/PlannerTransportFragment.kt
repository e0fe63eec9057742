/*
 * A bottom sheet with metro, bus and train switches. newInstance packs a PlannerFilter's flags
 * into arguments, onViewCreated sets the switches from them, and the validate button hands control
 * to TransportFilterClick.
 */
package app.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.TransportBindingBase as PlannerFiltersTransportBinding
import app.ui.clicks.TransportFilterClick
import app.itinerary.PlannerFilter

class PlannerTransportFragment : ExpandedBottomSheetFragment() {

    var binding: PlannerFiltersTransportBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PlannerFiltersTransportBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means `binding!!` is valid only between onCreateView and this
        // call.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments, the switches keep their layout defaults. With arguments, a missing
        // key reads as false and unchecks its switch.
        arguments?.let {
            binding!!.run {
                busSwitch.isChecked = it.getBoolean("ByBus")
                trainSwitch.isChecked = it.getBoolean("ByTrain")
                metroSwitch.isChecked = it.getBoolean("ByMetro")
            }
        }
        binding!!.validateTransportButton.setOnClickListener(TransportFilterClick(this, 5))
    }

    companion object {
        const val ENABLED = true

        /** The sheet showing [filter]'s modes (its order: metro, bus, train, bicycle). */
        fun newInstance(filter: PlannerFilter) = PlannerTransportFragment().apply {
            arguments = Bundle().apply {
                // The argument keys must match the names read in onViewCreated, or the switches
                // fall back to false.
                putBoolean("ByMetro", filter.showBusTrain)
                putBoolean("ByBus", filter.showBusOnly)
                putBoolean("ByTrain", filter.showMetroOnly)
            }
        }
    }
}
