/*
 * Shows a bottom sheet with two buttons, both wired in onViewCreated to
 * ReviewContactClickListener: index 0 only dismisses the sheet, and index 1 dismisses it and then
 * asks emailUtils to contact support from the hosting activity. The binding exists only between
 * onCreateView and onDestroyView, so the listeners can only be attached while the view is alive.
 */
package app.review

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import quebec.artm.chrono.R

import base.BaseBottomSheetFragment
import app.ui.binding.ReviewDialogBaseBinding
import app.navigation5.ContactUsHelper

class ReviewContactSheet : BaseBottomSheetFragment() {
    /**
     * Set by the injection in onAttach and left public because ReviewContactClickListener reads
     * it.
     */
    @Inject
    lateinit var emailUtils: ContactUsHelper

    private var binding: ReviewDialogBaseBinding? = null

    companion object {
        const val REVIEW_LIKE_APP_DIALOG_TAG = "ReviewLikeAppDialog"
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means emailUtils is ready before any later lifecycle
        // step.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_review_contact,
            container,
            false
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.firstButton.setOnClickListener(ReviewContactClickListener(this, 0))

        binding!!.secondButton.setOnClickListener(ReviewContactClickListener(this, 1))
    }
}
