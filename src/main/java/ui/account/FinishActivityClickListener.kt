/*
 * Dialog click listener that finishes the host activity of a create-account fragment (kind 0) or
 * an update-account fragment (any other kind), whichever button was pressed.
 */
package ui.account

import android.content.DialogInterface
import base.BaseFragment
import quebec.artm.chrono.ui.account.create.CreateAccountFragment
import quebec.artm.chrono.ui.account.update.UpdateAccountFragment

class FinishActivityClickListener(
    private val owner: BaseFragment,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            // The cast throws if owner is not the fragment type its kind expects.
            0 -> (owner as CreateAccountFragment).requireActivity().finish()
            else -> (owner as UpdateAccountFragment).requireActivity().finish()
        }
    }
}
