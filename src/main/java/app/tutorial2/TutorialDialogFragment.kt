/*
 * Shows one Tutorial in a bottom sheet whose contents come from a TutorialViewModel through data
 * binding. newInstance packs the tutorial, a request code and a dismissible flag into the
 * arguments and sets the target fragment. The lifecycle order matters: dependencies are injected
 * in onAttach, the view model is created in onCreate, and it is bound and observed in
 * onCreateView. onViewCreated then feeds it the tutorial's texts and image. When the view model
 * emits dismissEvent, the target fragment receives onActivityResult with the stored request code,
 * and the sheet closes.
 */
package app.tutorial2

import android.content.Context
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.injection.ViewModelFactory
import app.review.BottomSheetExpandListener
import app.ui.binding.ProgressButtonBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import base.BaseBottomSheetFragment
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.tutorial.Tutorial

class TutorialDialogFragment : BaseBottomSheetFragment() {

    companion object TutorialDialogFactory {
        /**
         * The argument keys must match those read in onViewCreated. The request code is stored
         * both on the target and in the arguments, and the copy in the arguments is the one
         * reported back. With the defaults, there is no target, the request code is 0 and the
         * sheet can be cancelled.
         */
        fun newInstance(tutorial: Tutorial, targetFragment: Fragment? = null, requestCode: Int = 0, dismissible: Boolean = true): TutorialDialogFragment {
            val fragment = TutorialDialogFragment()
            fragment.setTargetFragment(targetFragment, requestCode)
            val bundleTest = Bundle()
            bundleTest.putInt("REQUEST_CODE_KEY", requestCode)
            bundleTest.putBoolean("is_dismissible", dismissible)
            bundleTest.putSerializable("tutorial", tutorial)
            fragment.arguments = bundleTest
            return fragment
        }
    }

    @Inject lateinit var mViewModelFactory: ViewModelFactory
    private lateinit var mTutorialViewModel: TutorialViewModel
    private var requestCode: Int = 0
    private var binding: ProgressButtonBinding? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that mViewModelFactory is already set when
        // onCreate needs it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The view model is scoped to this fragment, so the same instance is reused if the view is
        // rebuilt.
        mTutorialViewModel = ViewModelProviders.of(this, mViewModelFactory).get(TutorialViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        binding = DataBindingUtil.inflate<ProgressButtonBinding>(inflater, R.layout.fragment_tutorial, group, false)
        binding!!.tutorialViewModel = mTutorialViewModel

        // Tied to the view lifecycle, so each new view has only one observer. Any value dismisses
        // the dialog, and the screen that opened it goes on under its request code.
        mTutorialViewModel.dismissEvent.observe(viewLifecycleOwner) {
            // The result code is always 0 and the data is null. Only the request code tells the
            // receiver which dialog closed.
            targetFragment?.onActivityResult(requestCode, 0, null)
            this.dismiss()
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        dialog?.setOnShowListener(BottomSheetExpandListener(2))
        arguments?.let {
            // Requires a Tutorial under "tutorial", which newInstance always puts; the cast throws
            // otherwise.
            val tuto = it.get("tutorial") as Tutorial
            val isDismissible = it.getBoolean("is_dismissible", true)
            // When false, neither the back key nor a touch outside closes the sheet, so only
            // dismissEvent can close it.
            isCancelable = isDismissible
            // Falls back to 0 when the key is absent.
            this.requestCode = it.getInt("REQUEST_CODE_KEY")

            // The name selects which controls configureTutorial enables and which button text it
            // sets.
            mTutorialViewModel.configureTutorial(getString(tuto.title), getString(tuto.subtitle), tuto.imageResource, tuto.name)

            // The animation starts only when the drawable is Animatable; any other drawable is
            // left as it is.
            val drawable = binding!!.animationImage.drawable
            (drawable as? Animatable)?.start()
        }
    }
}
