package base

import android.os.Bundle
import android.util.DisplayMetrics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics2.AnalyticsTracker
import app.injection.ViewModelFactory
import javax.inject.Inject

abstract class BaseViewModelActivity<T : ViewModel> : MessageActivity() {

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    @Inject
    lateinit var mAnalytics: AnalyticsTracker

    /** The screens' name for [mAnalytics]. */
    val analytics: AnalyticsTracker
        get() = mAnalytics

    lateinit var viewModel: T

    /**
     * Must be set through initViewModelClass before onCreate runs, or reading it at creation
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelClass: Class<T>

    /**
     * Get the height of the screen
     * @return the height of the screen
     */
    fun getScreenHeight(): Int {
        // The value is in pixels from the default display.
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.heightPixels
    }

    /**
     * Initializes viewModel.
     * @param savedInstanceState a Bundle containing the activity's previously saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, mViewModelFactory)[viewModelClass]
    }

    fun initViewModelClass(value: Class<T>) {
        viewModelClass = value
    }

    companion object {
        private const val INITIAL_INDEX = 0
    }
}
