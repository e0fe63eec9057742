/*
 * Launches the place-picking screen and turns its reply into a PlaceOnMap, or null when the screen
 * returns no place.
 */
package evdafen

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import quebec.artm.chrono.ui.evdafen.EvdaFenActivity

class EvdaFenContract:ActivityResultContract<Int,PlaceOnMap?>() {
    override fun createIntent(context: Context, input: Int): Intent {
        return Intent(context, EvdaFenActivity::class.java)

    }

    override fun parseResult(resultCode: Int, intent: Intent?): PlaceOnMap? {
        val parcelableExtra = intent?.getParcelableExtra<PlaceOnMap>(
            "address_on_map_result_extra")
        // The result is null unless the code is RESULT_OK and the extra is present.
        return if (resultCode == Activity.RESULT_OK && parcelableExtra!=null) parcelableExtra else null

    }
}
