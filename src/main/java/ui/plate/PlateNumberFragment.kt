/*
 * Displays the plate number screen as a Compose bottom sheet. It builds its view model from the
 * injected factory in onCreate and sends the model's actions to PlateNumberActionObserver.
 * onCreateView hands that same view model to the composable screen.
 */
package ui.plate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Observer
import app.injection.ViewModelFactory
import app.review.ExpandedBottomSheetFragment
import app.theme.AppTheme
import app.card.ui.AppUtils
import dagger.android.support.AndroidSupportInjection
import androidx.compose.ui.platform.ViewCompositionStrategy
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider
import app.ui.clicks.PlateNumberActionObserver

class PlateNumberFragment : ExpandedBottomSheetFragment() {
    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    lateinit var plateNumberViewModel: PlateNumberViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so mViewModelFactory is set before onCreate uses
        // it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it is kept across configuration changes.
        plateNumberViewModel = ViewModelProvider(this, mViewModelFactory).get(PlateNumberViewModel::class.java)

        // Actions are observed on the fragment's own lifecycle, not the view's, so the observer
        // stays while the view is recreated.
        plateNumberViewModel
            .actions
            .observe(this, Observer(PlateNumberActionObserver(this, 15)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        (
            ComposeView(requireContext()).apply {
                val plateNumberFragment = this@PlateNumberFragment

                // The composition is disposed when the view tree's lifecycle is destroyed, not
                // when the view is detached.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    AppTheme {
                        // onCreate runs before onCreateView, so the lateinit view model is already
                        // set here.
                        val plateNumberVM = plateNumberFragment.plateNumberViewModel
                        AppUtils.PlateNumberScreen(plateNumberVM)
                    }
                }
            }
        )!!

    companion object {
    }
}
