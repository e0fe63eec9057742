package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.NunitoFonts

/**
 * These defaults apply only where no AppTheme provider sits above; a change to a static local
 * recomposes the whole subtree.
 */
val LocalColorScheme: ProvidableCompositionLocal<AppColorScheme> = staticCompositionLocalOf(LightSchemeProvider)
val LocalTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf(TypographyProvider)

/**
 * Outside AppTheme this yields the light scheme.
 */
@get:Composable
val MaterialTheme.getColorScheme : AppColorScheme get() = LocalColorScheme.current

@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // darkTheme follows the system setting unless the caller passes it.
    val colors = when {
        darkTheme -> AppColors.darkColorScheme
        else ->  AppColors.lightColorScheme
    }
    val typography = NunitoFonts.nunitoFontFamily

    CompositionLocalProvider(
        LocalColorScheme provides colors,
        LocalTypography provides typography,
    ) { content() }
}
