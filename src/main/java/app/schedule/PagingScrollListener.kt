package app.schedule

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import stopschedule.LoadSchedulesLambda
import stopschedule.StopSchedulePaginationListener
import java.util.Calendar

/**
 * Subclasses must also implement StopSchedulePaginationListener, because onScrolled casts this to
 * it and would throw otherwise.
 */
abstract class PagingScrollListener(mLayoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    private val layoutManager: RecyclerView.LayoutManager = mLayoutManager
    /**
     * With 40 items, a load starts once firstVisibleItem reaches 26, since 26 + 15 > 40.
     */
    private val visibleThreshold: Int = 15
    private var previousTotal: Int = 0
    /**
     * Starts true, so nothing is requested until the first items raise the count above zero.
     */
    private var loading: Boolean = true
    private var loadCount: Int = 0

    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItem = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        // If the total item count has decreased, restart paging; an emptied list counts as loading
        if (totalItemCount < previousTotal) {
            loadCount = 0
            this.previousTotal = totalItemCount
            if (totalItemCount == 0) {
                this.loading = true
            }
        }

        // If the total item count has increased, set loading to false
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }

        // If not loading and we're getting close to the end of the list, fetch more data
        if (!loading && (firstVisibleItem + visibleThreshold) > totalItemCount) {
            loadCount++
            // Request the schedules of the day that lies loadCount days after today
            val viewModel = (this as StopSchedulePaginationListener).fragment.stopScheduleViewModel
            val day = Calendar.getInstance()
            // Calendar.add rolls over month ends, so loadCount 1 on a month's last day gives the
            // next month's first.
            day.add(Calendar.DAY_OF_MONTH, loadCount)
            viewModel.launch { viewModel.loadMore(day) }
            loading = true
        }
    }

    /** Starts the paging over, from the day after today. */
    fun resetState() {
        loadCount = 0
        previousTotal = 0
        loading = true
    }
}
