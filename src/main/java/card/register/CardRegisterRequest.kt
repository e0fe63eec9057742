package card.register

import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * The screen from which the card registration page is opened.
 */
data class CardRegisterRequest(val activity: FragmentActivity) {
    val context: Context
        get() = activity
}
