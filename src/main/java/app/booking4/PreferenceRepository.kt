/*
 * Wraps the app preferences manager so it can be injected.
 */
package app.booking4

import app.settings.AppPreferences
import javax.inject.Inject

class PreferenceRepository @Inject constructor(val sharedPreferenceManager: AppPreferences)
