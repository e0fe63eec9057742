/*
 * Holds the app's named colors and builds a light and a dark AppColorScheme once, when the object
 * is first used. Some public colors feed the schemes; others, such as lightGray, are used by
 * neither scheme here. Each scheme wraps the matching Material 3 scheme and then passes 41 colors
 * by position. themeColor instead reads one color attribute from the current Android theme.
 */
package app.theme

import androidx.annotation.AttrRes
import androidx.compose.material3.darkColorScheme as materialDarkColorScheme
import androidx.compose.material3.lightColorScheme as materialLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

object AppColors {
    val midnight: Color = Color(4279836459)
    val white: Color = Color(4294967295)
    val lightGray: Color = Color(4292467161)
    val paleBlueGray: Color = Color(4293257971)
    val darkSlate: Color = Color(4281021513)
    val lavender: Color = Color(4289109978)
    val lightSkyBlue: Color = Color(4288926965)
    val blue: Color = Color(4278219194)
    val green: Color = Color(4278222848)
    val paleYellow: Color = Color(4294766533)
    val amber: Color = Color(4293765413)
    val palePink: Color = Color(4294960614)
    val darkRed: Color = Color(4288882985)

    /**
     * Assigned exactly once in init, as a val must be before the object finishes initializing.
     */
    val lightColorScheme: AppColorScheme

    val darkColorScheme: AppColorScheme

    init {
        // Colors declared in this block are local to it and reachable only through the two
        // schemes.
        val teal = Color(4278240446)
        val lightTeal = Color(4283291346)
        val darkTeal = Color(4280385912)
        val offWhite = Color(4294638334)
        val ghostWhite = Color(4294309883)
        val silver = Color(4291351260)
        val grayBlue = Color(4288720575)
        val slateGray = Color(4285495174)
        val charcoal = Color(4281482578)
        val darkNavy = Color(4280428858)
        val purple = Color(4283451051)
        val mintGreen = Color(4291886046)
        val lightGreen = Color(4286441633)
        val translucentGrayBlue = Color(1084272319)
        val salmon = Color(4294937226)
        // Built from Color.Black at 0.6 alpha; the light scheme uses it as its 40th color, where
        // the dark scheme uses white.
        val translucentBlack = Color.Black.copy(alpha = 0.6f)

        // Arguments are matched by position, so the Nth color in this list fills the same slot as
        // the Nth in the dark list; for example, the 14th is teal in both, while the 11th is
        // midnight here and white there.
        lightColorScheme = AppColorScheme(
            materialLightColorScheme(),
            white, paleBlueGray, offWhite, midnight, purple,
            white, midnight, midnight, charcoal, grayBlue,
            midnight, midnight, darkSlate, teal, midnight,
            lightTeal, grayBlue, midnight, offWhite, white,
            white, ghostWhite, slateGray, silver, blue,
            blue, midnight, grayBlue, darkRed, mintGreen,
            green, paleYellow, amber, darkTeal, green,
            darkRed, silver, teal, silver, translucentBlack,
            paleBlueGray,
        )

        darkColorScheme = AppColorScheme(
            materialDarkColorScheme(),
            charcoal, paleBlueGray, darkSlate, midnight, purple,
            midnight, white, white, paleBlueGray, grayBlue,
            white, white, offWhite, teal, white,
            lightTeal, grayBlue, midnight, darkSlate, charcoal,
            darkNavy, translucentGrayBlue, white, slateGray, teal,
            lightSkyBlue, white, offWhite, salmon, mintGreen,
            green, paleYellow, amber, lightTeal, lightGreen,
            salmon, silver, teal, silver, white,
            white,
        )
    }

    @Composable
    fun themeColor(@AttrRes attrId: Int): Color {
        val context = LocalContext.current
        // Resolves attrId against the theme of the Context in the current composition; an
        // attribute the theme doesn't define makes getColor return the default 0.
        val array = context.theme.obtainStyledAttributes(intArrayOf(attrId))
        // The array is recycled inside also, only after the color has been read from it.
        return Color(array.getColor(0, 0)).also { array.recycle() }
    }
}
