/*
 * Exposes NunitoFonts.nunitoFontFamily as a no-argument function for LocalTypography's default.
 */
package app.theme

import androidx.compose.material3.Typography
import app.theme.NunitoFonts

object TypographyProvider : () -> Typography by NunitoFonts::nunitoFontFamily
