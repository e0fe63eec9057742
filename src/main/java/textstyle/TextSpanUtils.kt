package textstyle

import android.os.Build
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import kotlin.math.roundToInt

/**
 * Sets a [Color] on a given [Spannable].
 *
 * @param spannable the [Spannable] to modify.
 * @param color The color to set to the [Spannable].
 * @param start Start offset of the range.
 * @param end Exclusive end offset of the range.
 */
fun setColorSpan(
    spannable: Spannable,
    color: Color,
    start: Int,
    end: Int
) {
    // Unspecified adds no span, so the text keeps the color it already had.
    if (color != Color.Unspecified) {
        spannable.setSpan(
            ForegroundColorSpan(color.toArgb()),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * Sets the font size on a given [Spannable].
 *
 * @param spannable the [Spannable] to modify.
 * @param fontSize The fontSize to set to the [Spannable].
 * @param density The current font density.
 * @param start Start offset of the range.
 * @param end Exclusive end offset of the range.
 */
fun setFontSizeSpan(
    spannable: Spannable,
    fontSize: TextUnit,
    density: Density,
    start: Int,
    end: Int
) {
    // Only Sp and Em add a span; any other unit type leaves the text unchanged.
    when (fontSize.type) {
        TextUnitType.Sp -> {
            // Rounded to whole pixels, e.g. 16 sp at density 2 and font scale 1 gives 32 px; false
            // marks the size as pixels.
            spannable.setSpan(
                AbsoluteSizeSpan(
                    with(density) { fontSize.toPx() }.roundToInt(),
                    false
                ),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        TextUnitType.Em -> {
            // Relative to the surrounding size, so 1.5 em draws at one and a half times it.
            spannable.setSpan(
                RelativeSizeSpan(fontSize.value),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

// Set a LocaleSpan on a given [Spannable].
fun setLocaleSpan(
    spannable: Spannable,
    localeList: LocaleList?,
    start: Int,
    end: Int
) {
    // A null list adds no span.
    if (localeList != null) {
        // Before API 24 only the first locale is kept, or Locale.current when the list is empty.
        val localeSpan = if (Build.VERSION.SDK_INT >= 24) {
            LocaleListHelper.toLocaleList(localeList)
        } else {
            val locale = (if (localeList.isEmpty()) {
                Locale.current
            } else {
                localeList.localeList[0]
            }.platformLocale as AndroidLocale).javaLocale
            LocaleSpan(locale)
        }
        spannable.setSpan(
            localeSpan,
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

// Convert the [TextUnit] to PX.
fun toFontSizePx(fontSize: TextUnit, pytorchFontScale: Float, density: Density): Float {
    // Any unit type other than Sp or Em returns NaN, which callers must handle.
    val fontSizePx = when (fontSize.type) {
        TextUnitType.Sp -> {
            // Above font scale 1.05 the size is scaled from pytorchFontScale: if 20 px converts to
            // 6.67 sp, then 16 sp gives ratio 2.4 and 48 px.
            if (density.fontScale > 1.05) {
                val pytorchRatio = fontSize.value / with(density) { pytorchFontScale.toSp() }.value
                pytorchFontScale * pytorchRatio
            } else {
                with(density) { fontSize.toPx() }
            }
        }
        TextUnitType.Em -> {
            // Em is a multiple of pytorchFontScale: 1.5 em with 20 gives 30 px.
            pytorchFontScale * fontSize.value
        }
        else -> Float.NaN
    }
    return fontSizePx
}
