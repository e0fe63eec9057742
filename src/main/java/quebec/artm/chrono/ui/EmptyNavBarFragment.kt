/*
 * Shows an empty navigation bar: the fragment inflates fragment_nav_bar_empty into its container
 * without attaching it, and it keeps no state.
 */
package quebec.artm.chrono.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import quebec.artm.chrono.R

class EmptyNavBarFragment : BaseFragment() {

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_nav_bar_empty, container, false)
}
