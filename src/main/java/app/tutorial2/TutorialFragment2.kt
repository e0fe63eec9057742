/*
 * Shows one Tutorial page without a view model. It hides the extra, animation and secondary views,
 * then fills the image, title and subtitle from the arguments. The button reports to the parent
 * fragment with request code 1, which NavigationTutorialFragment treats as a request to advance or
 * finish.
 */
package app.tutorial2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.ProgressButtonBinding
import android.content.Intent
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.tutorial.Tutorial

class TutorialFragment2 : Fragment() {

    companion object TutorialCompanion

    private var binding: ProgressButtonBinding? = null

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        binding = DataBindingUtil.inflate<ProgressButtonBinding>(inflater, R.layout.fragment_tutorial, group, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        binding!!.extraView.visibility = View.GONE
        binding!!.animationImage.visibility = View.GONE
        binding!!.secondaryView.visibility = View.GONE
        arguments?.let {
            val tuto = it.get("tutorial") as Tutorial
            binding!!.tutorialImage.setImageResource(tuto.imageResource)
            binding!!.titleText.text = getString(tuto.title)
            binding!!.subtitleText.text = getString(tuto.subtitle)
            // The key is compared with true, so a missing key or a non-Boolean value shows the
            // "next" text.
            binding!!.nextButton.text = if (it.get("is_last") == true) getString(R.string.tutorial_close) else getString(R.string.tutorial_next)
        }
        // Does nothing when the page has no parent fragment. The listener is set even if the
        // arguments are missing.
        binding!!.nextButton.setOnClickListener { parentFragment?.onActivityResult(1, 0, Intent()) }
    }
}
