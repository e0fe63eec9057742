package base

import android.os.Bundle
import app.dialog.DispatchingObserver
import app.glide.ViewModelHolder
import dagger.android.support.b_2
import javax.inject.Inject

/**
 * Extend this to have the message manager's messages observed while this component is alive.
 */
abstract class MessageActivity : b_2() {
    @Inject
    lateinit var mMessageManager: ViewModelHolder

    /**
     * Runs after super.onCreate; reading the lateinit mMessageManager before it is set throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMessageManager.state.e(
            this,
            DispatchingObserver(this, 4)
        )
    }

    companion object {
        /**
         * Zero is the code the favorites handler treats as no message.
         */
        const val NO_CODE = 0
    }
}
