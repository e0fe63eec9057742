/*
 * Shows a bottom sheet whose buttons are wired in onViewCreated to ReviewEvaluateAppClickListener.
 * The negative button gets index 0 and just closes the sheet, and the positive button gets index 1
 * and closes it before opening the store page. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import quebec.artm.chrono.R

import base.BaseBottomSheetFragment
import app.ui.binding.ButtonPairBinding

/**
 * This is the app review bottom sheet. Invoked by [ReviewLikeAppClickListener] in [ReviewLikeAppSheet]
 */
class ReviewEvaluateAppSheet : BaseBottomSheetFragment() {
    private var binding: ButtonPairBinding? = null

    companion object {
        /**
         * Same string as ReviewContactSheet's tag; ReviewLikeAppClickListener passes it when it
         * shows this sheet.
         */
        const val REVIEW_LIKE_APP_DIALOG_TAG = "ReviewLikeAppDialog"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_review_evaluate_app,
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
        binding!!.negativeButton.setOnClickListener(ReviewEvaluateAppClickListener(this, 0))
        binding!!.positiveButton.setOnClickListener(ReviewEvaluateAppClickListener(this, 1))
    }
}
