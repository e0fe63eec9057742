/*
 * Shows the first sheet of the review flow. onViewCreated attaches ReviewLikeAppClickListener to
 * six views with indexes 0 to 5, so the index order, not the view names, decides what each tap
 * does. The listener reads reviewManager, injected in onAttach, and mSupportFragmentManager. The
 * host must set mSupportFragmentManager, directly or through hostFragmentManager, before a tap, or
 * the lateinit read throws.
 */
package app.review

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import quebec.artm.chrono.R

import base.BaseBottomSheetFragment
import app.ui.binding.CardDetailBinding
import app.review.prompt.ReviewPromptManager

/**
 * This is the like app bottom sheet.
 * User can exit the sheet, leave a review or contact the app developer
 */
class ReviewLikeAppSheet : BaseBottomSheetFragment() {
    /**
     * Injected in onAttach; the listener uses its shared preferences and its reviewEnabled flag to
     * stop future prompts.
     */
    @Inject
    lateinit var reviewManager: ReviewPromptManager

    private var binding: CardDetailBinding? = null

    /**
     * The listener shows the follow-up sheet on this manager after this sheet is dismissed.
     */
    lateinit var mSupportFragmentManager: FragmentManager

    /** The fragment manager the prompt's host shows it in (MainActivity's name for it). */
    var hostFragmentManager: FragmentManager
        get() = mSupportFragmentManager
        set(value) {
            mSupportFragmentManager = value
        }

    companion object {}

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_review_like_app,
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
        // Indexes 0 and 1 lead to ReviewEvaluateAppSheet, 2 and 3 lead to ReviewContactSheet, 4
        // only closes the sheet, and 5 turns prompts off.
        binding!!.secondaryIcon.setOnClickListener(ReviewLikeAppClickListener(this, 0))
        binding!!.detailText.setOnClickListener(ReviewLikeAppClickListener(this, 1))
        binding!!.primaryIcon.setOnClickListener(ReviewLikeAppClickListener(this, 2))
        binding!!.subtitleText.setOnClickListener(ReviewLikeAppClickListener(this, 3))
        binding!!.actionButton.setOnClickListener(ReviewLikeAppClickListener(this, 4))
        binding!!.titleText.setOnClickListener(ReviewLikeAppClickListener(this, 5))
    }
}
