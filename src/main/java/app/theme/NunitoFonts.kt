package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import app.stops.FontRes

object NunitoFonts {
    @JvmField
    val nunitoFontFamily: Typography

    init {
        // The order is regular, bold, italic.
        val fontFiles = arrayOf(Font(FontRes.nunito_regular), Font(FontRes.nunito_bold, weight = FontWeight.Bold), Font(FontRes.nunito_italic, style = FontStyle.Italic))
        val fontFamily = FontFamily(fontFiles.asList())
        // All fifteen styles are built with identical arguments over the same family, so restyling
        // one means editing its own entry.
        nunitoFontFamily = Typography(TextStyle(fontFamily = fontFamily), TextStyle(fontFamily = fontFamily), TextStyle(fontFamily = fontFamily), TextStyle(fontFamily = fontFamily), TextStyle(fontFamily = fontFamily), TextStyle(fontFamily = fontFamily), TextStyle(fontFamily = fontFamily), TextStyle(fontFamily = fontFamily), TextStyle(fontFamily = fontFamily), TextStyle(fontFamily = fontFamily), TextStyle(fontFamily = fontFamily), TextStyle(fontFamily = fontFamily), TextStyle(fontFamily = fontFamily), TextStyle(fontFamily = fontFamily), TextStyle(fontFamily = fontFamily))
    }
}
