package talrozo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ListProvider
import app.ui.binding.HeaderCardBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import evsatix.FlexViewModel
import javax.inject.Inject
import quebec.artm.chrono.R

/**
 * Adapter for flex booking items, with stable ids taken from the car id.
 */
class EvsaTixAdapter @Inject constructor(): RecyclerView.Adapter<EvsaTixViewHolder>(),
        ListProvider<EvsaTixDataModel>
{

    init {
        // RecyclerView rejects this call once the adapter has observers, so it must happen at
        // construction.
        this.setHasStableIds(true)
    }
    private var items: List<EvsaTixDataModel> = emptyList()

    override fun setItems(list: List<EvsaTixDataModel>?) {
        // A null list is ignored and the current items stay shown.
        if (list != null) {
            items = list
            notifyDataSetChanged()
        }
    }

    override fun getItems(): List<EvsaTixDataModel> =items

    override fun getItemCount(): Int {
        return items.size
    }
    /**
     * Items with a null carId, and positions out of range, all report id -1.
     */
    override fun getItemId(position: Int) = items.getOrNull(position)?.carId ?: -1L

    /**
     * View model bound to every inflated item; must be set before views are created.
     */
    lateinit var evsaTixViewModel:FlexViewModel


    override fun onBindViewHolder(holder: EvsaTixViewHolder, position: Int) {
        val bookingItem = items[position]
        holder.run {
            // With no lifecycle owner found at creation, the card never refreshes on countdown
            // ticks.
            val lifecycleOwner: LifecycleOwner? = binding.lifecycleOwner
            // attach the countdown observer only once per countdown
            if (lifecycleOwner != null){

                val countdown:MutableLiveData<Int> = bookingItem.blockingCountdown
                // Recycled holders may rebind an item, so the earlier observer is dropped and the
                // countdown follows the card now showing it.
                countdown.removeObservers(lifecycleOwner)
                // Each countdown change re-evaluates every binding expression on the card.
                countdown.observe(lifecycleOwner) { binding.invalidateAll() }
            }

            binding.setSecondModel(bookingItem)
        }
    }


    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int): EvsaTixViewHolder {
        val binding: HeaderCardBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_flex_booking,
            parent,
            false
        )
        binding.run {
            // This throws if evsaTixViewModel was not assigned before the first view is
            // created.
            setFirstModel(evsaTixViewModel)
            lifecycleOwner = parent.findViewTreeLifecycleOwner()
        }
        return EvsaTixViewHolder(binding)
    }

}
