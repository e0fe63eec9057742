package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The app's colour scheme: the Material scheme it extends (its primary, secondary, background,
 * surface, outline and errorContainer) and the app's own colour slots, in the order in which
 * AppColors builds the light and dark schemes.
 */
class AppColorScheme(
    val material: ColorScheme,
    val cardBackground: Color,
    val labelBackground: Color,
    val screenBackground: Color,
    val buttonContent: Color,
    val selectedCardBorder: Color,
    val backgroundPrimary: Color,
    val textPrimary: Color,
    val primaryText: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    val titleText: Color,
    val iconTint: Color,
    val secondaryText: Color,
    val progressIndicator: Color,
    val iconColor: Color,
    val checkboxAccent: Color,
    val iconSecondary: Color,
    val textOnAccent: Color,
    val backgroundSecondary: Color,
    val dialogBackground: Color,
    val headerBackground: Color,
    val infoBubble: Color,
    val subtitleText: Color,
    val cardBorder: Color,
    val link: Color,
    val textLink: Color,
    val actionText: Color,
    val buttonDisabledContent: Color,
    val alertText: Color,
    val successBackground: Color,
    val fareValid: Color,
    val warningBubble: Color,
    val fareNotYetActive: Color,
    val helpLink: Color,
    val productSelected: Color,
    val deleteIconTint: Color,
    val fareInactive: Color,
    val buttonBackground: Color,
    val border: Color,
    val plusIconTint: Color,
    val productDefault: Color,
) {
    val primary: Color get() = material.primary
    val secondary: Color get() = material.secondary
    val background: Color get() = material.background
    val surface: Color get() = material.surface
    val outline: Color get() = material.outline
    val errorContainer: Color get() = material.errorContainer
}
