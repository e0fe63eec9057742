/*
 * News-feed screen. It binds its layout, gives the view model to the injected adapter and sets up
 * a vertical list with a scroll listener. It then observes three LiveData streams and starts
 * loading in a coroutine whose job is kept on the view model.
 */
package quebec.artm.chrono.ui.feed

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.feed.FeedScrollListener
import base.BaseViewModelActivity
import app.ui.binding.FabListBinding
import app.feed.FeedAdapter
import app.feed.FeedLoadingLambda
import app.feed.FeedObserver
import app.feed.NewsFeedViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import quebec.artm.chrono.R

class FeedActivity : BaseViewModelActivity<NewsFeedViewModel>() {
    lateinit var binding: FabListBinding
    init {
        initViewModelClass(NewsFeedViewModel::class.java)
    }
    @Inject
    lateinit var feedAdapter: FeedAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_feed)
        val vm = viewModel
        binding.viewModel = vm
        binding.lifecycleOwner = this

        // The adapter receives the view model before it is attached to the list.
        feedAdapter.feedViewModel = vm
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter= feedAdapter
        binding.listView.addOnScrollListener(FeedScrollListener(this, 3))

        // The three observers share one class and differ only in the int argument, 0 to 2.
        vm.messages.observe(this, FeedObserver(this, 0))
        vm.pendingLive.observe(this, FeedObserver(this, 1))
        vm.scrollPosition.observe(this, FeedObserver(this, 2))
        // Cancel any running load before starting a new one
        vm.currentJob?.cancel(null)
        // The job is stored so that the next call to onCreate can cancel it before starting again.
        vm.currentJob = vm.launch(block = FeedLoadingLambda(vm, null))

    }

    companion object
}
