package app.repository

import android.content.SharedPreferences
import app.settings.AppPreferences

/** The app's shared preferences, where the flex rental keeps the time of its last lock event. */
fun AppPreferences.sharedPreferences(): SharedPreferences? = preferences
