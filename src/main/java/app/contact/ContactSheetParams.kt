package app.contact

import androidx.fragment.app.FragmentActivity

import contact.ContactChoice

/**
 * A data class that contains the two params needed to display contact options
 * @param activity the activity on which the options are displayed
 * @param contactChoice the selected contact option, if any
 */
data class ContactSheetParams(@JvmField val activity: FragmentActivity, @JvmField val contactChoice: ContactChoice?) {
    /**
     * Prints "Params" instead of the class name; both fields print through their own toString.
     */
    override fun toString(): String = "Params(activity=$activity, contactChoice=$contactChoice)"
}
