package base

import android.os.Bundle
import android.widget.Toast
import app.glide.ViewModelHolder
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import quebec.artm.chrono.R
import quebec.artm.chrono.misc.MessageManager

/**
 * Extend this to have the message manager's messages observed while this component is alive.
 */
abstract class MessageActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var mMessageManager: ViewModelHolder

    /**
     * Runs after super.onCreate; reading the lateinit mMessageManager before it is set throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A failed API call posts SHOW_DEFAULT: the generic connection error is shown.
        mMessageManager.state.observe(this) { behavior ->
            if (behavior == MessageManager.Behavior.SHOW_DEFAULT) {
                Toast.makeText(this, R.string.generic_connection_error, Toast.LENGTH_LONG).show()
            }
        }
    }

    companion object {
        /**
         * Zero is the code the favorites handler treats as no message.
         */
        const val NO_CODE = 0
    }
}
