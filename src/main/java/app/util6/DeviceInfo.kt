/*
 * Gathers device facts: a screen size class from the current configuration, an abbreviated maker
 * and model name, and the SDK level as text. With mode 1, the two-argument constructor also
 * records the SDK level in SecurePrefs and, when it changed, stores today's date as yyMMdd. The
 * shared instance is lateinit and throws if read before it is set.
 */
package app.util6

import android.content.Context
import android.os.Build
import android.text.TextUtils
import app.util4.DateUtil
import app.util4.SecurePrefs
import java.text.Normalizer
import java.util.Date
import java.util.Locale

class DeviceInfo(val context: Context) {

    /**
     * Buckets the screen into a size class from 2 (smallest) to 5 (largest) based on its dp dimensions.
     */
    fun screenSizeClass(): Int {
        val metrics = context.resources.configuration
        val metricsWidth = metrics.screenWidthDp
        val metricsHeight = metrics.screenHeightDp

        // For example, 411 by 731 dp with a 411 smallest width gives 3, a width of 320 gives 2,
        // 550 gives 4 and 800 gives 5.
        return if (metrics.smallestScreenWidthDp <= 600 && metricsWidth <= 600 && (metricsWidth <= 960 || metricsHeight <= 720) && (metricsWidth <= 720 || metricsHeight <= 960)) {
            if (metricsWidth < 500 && (metricsWidth <= 640 || metricsHeight <= 480) && (metricsWidth <= 480 || metricsHeight <= 640)) {
                if (metricsWidth < 360) return 2
                3
            } else {
                4
            }
        } else {
            5
        }
    }

    // Mode 1 uses the application context and stores the SDK level, saving the date when a different one was stored before.
    constructor(context: Context, mode: Int) : this(if (mode != 1) context else context.applicationContext) {
        if (mode == 1) {
            val sdk = sdkVersion()
            val storedSdk = SecurePrefs.instance.getString("a09TTGV2ZWxLZXk=", "")
            // The comparison uppercases both values under the default locale, so values that
            // differ only in letter case count as unchanged.
            if (sdk.uppercase(Locale.getDefault()) != storedSdk.uppercase(Locale.getDefault())) {
                if (storedSdk != "") {
                    val date = Date()
                    SecurePrefs.instance.putString("a09TVXBkYXRlRGF0ZUtleQ==", DateUtil.format("yyMMdd", date))
                }
                SecurePrefs.instance.putString("a09TTGV2ZWxLZXk=", sdk)
            }
        }
    }

    companion object {

        lateinit var instance: DeviceInfo

        fun deviceName(): String {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // The prefix check is case-sensitive, and replace removes every occurrence; for
            // example, maker abc and model abcX1 give Abc_X1.
            val modelNoManufacturer = if (model.startsWith(manufacturer))
                model.replace(manufacturer, "")
            else
                model
            return "${abbreviate(4, manufacturer)}_${abbreviate(10, modelNoManufacturer)}"
        }

        fun sdkVersion(): String = "${Build.VERSION.SDK_INT}"

        /**
         * Uppercases each letter that starts the text or follows whitespace, strips accents by NFD
         * decomposition plus a non-ASCII filter, then cuts to n chars when n is positive and below
         * the length; null or empty input is returned unchanged.
         */
        fun abbreviate(n: Int, str: String?): String? {
            if (TextUtils.isEmpty(str)) return str
            val buffer = StringBuilder()
            val chars = str!!.toCharArray()
            var previousWhitespace = true
            for (ch in chars) {
                // Only a letter clears the flag, so in 1abc the a is still capitalized, giving
                // 1Abc.
                if (previousWhitespace && Character.isLetter(ch)) {
                    buffer.append(Character.toUpperCase(ch))
                    previousWhitespace = false
                } else {
                    if (Character.isWhitespace(ch)) {
                        previousWhitespace = true
                    }
                    buffer.append(ch)
                }
            }
            val result = Normalizer.normalize(
                buffer.toString(),
                Normalizer.Form.NFD
            ).replace(Regex("[^\\p{ASCII}]"), "")
            return if (n > 0 && n < result.length) result.substring(0, n) else result
        }
    }
}
