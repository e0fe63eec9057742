/*
 * Opens the app's private SharedPreferences, named after the package, on first use and caches it.
 * It writes the install date as formatted text and reads the dark-mode choice, which is stored as
 * a ThemeMode ordinal.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import app.theme.ThemeMode

import java.text.DateFormat
import java.util.Calendar
import java.util.Locale

class AppPreferences(
    private val context: Context
) {

    var preferences: SharedPreferences? = null
        get() {
            if (field == null) {
                field = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            }
            return field
        }

    fun saveInstallDate(cal: Calendar) {
        // The date is saved as long-form Canadian French text rather than as milliseconds.
        val df = DateFormat.getDateInstance(DateFormat.LONG, Locale.CANADA_FRENCH)
        val installDate = df.format(cal.time)

        preferences?.edit {
            putString("INSTALL_DATE", installDate)
        }
    }

    /**
     * A missing key falls back to DEFAULT_MODE's ordinal.
     */
    fun getDarkMode(): ThemeMode =
        ThemeMode.values()[
                preferences?.getInt(
                    "DARK_MODE_PREFERENCE",
                    ThemeMode.DEFAULT_MODE.ordinal
                ) ?: ThemeMode.DEFAULT_MODE.ordinal
        ]


}
