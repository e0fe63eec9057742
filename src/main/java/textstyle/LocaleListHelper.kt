/*
 * Converts a Compose LocaleList into platform locales, either wrapped in a locale span or applied
 * as a paint's text locales. Both methods unwrap each entry to its java.util.Locale in list order,
 * then build one platform list through LocaleAdapter.
 */
package textstyle

import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi
import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.platform.AndroidTextPaint
import locales.LocaleAdapter

/**
 * Call this only on API 24 or higher; setLocaleSpan checks the SDK level before using it.
 */
@RequiresApi(24)
internal object LocaleListHelper {
    @DoNotInline
    fun toLocaleList(localeList: LocaleList): Any {
        val new: Collection<Locale> = localeList.localeList
        val destination = ArrayList<java.util.Locale>(new.size)
        val iterator = new.iterator()
        while (iterator.hasNext()) {
            // The cast requires every platform locale to be an AndroidLocale.
            destination.add((iterator.next().platformLocale as AndroidLocale).javaLocale)
        }
        return LocaleAdapter.createLocaleSpan(LocaleAdapter.createLocaleList(*destination.toTypedArray()))
    }

    @DoNotInline
    fun applyTextLocales(paint: AndroidTextPaint, localeList: LocaleList) {
        val new: Collection<Locale> = localeList.localeList
        val destination = ArrayList<java.util.Locale>(new.size)
        val iterator = new.iterator()
        while (iterator.hasNext()) {
            destination.add((iterator.next().platformLocale as AndroidLocale).javaLocale)
        }
        paint.setTextLocales(LocaleAdapter.createLocaleList(*destination.toTypedArray()))
    }
}
