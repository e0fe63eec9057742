package stopschedule

import android.content.SharedPreferences
import app.settings.AppPreferences
import app.tutorial2.TutorialManager
import quebec.artm.chrono.ui.stopSchedule.StopScheduleFragment

// The tutorials' flags (app preferences) under the names a stop's timetable and its listeners read them by.
val TutorialManager.preferencesStore: AppPreferences get() = appPreferences
val TutorialManager.sharedPreferences: AppPreferences get() = appPreferences
val AppPreferences.sharedPreferences: SharedPreferences? get() = preferences
val StopScheduleFragment.tutorialManager: TutorialManager get() = mTutorialManager
