/*
 * Wraps AppColors.lightColorScheme as a no-argument function for LocalColorScheme's default.
 */
package app.theme

object LightSchemeProvider : () -> AppColorScheme by AppColors::lightColorScheme
