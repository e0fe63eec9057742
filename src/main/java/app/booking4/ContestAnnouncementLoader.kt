/*
 * Builds at most one announcement, and only while the config entry for CONTEST_URL is non-empty.
 * All announcement text, the URL and the language are read from string resources once, at
 * construction. On each call the config value only decides whether the contest is shown. The link
 * itself comes from the resource URL with the language appended as a query parameter.
 */
package app.booking4

import android.app.Application
import android.net.Uri
import app.meltario.Announcement
import app.config.ConfigKey
import app.config.ConfigKeyEntryProvider
import app.messages.AppStringIds
import app.result.Result2 as Result
import app.result.Success
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.first

class ContestAnnouncementLoader @Inject constructor(application: Application,
                                                    @Named("ConfigEntryProvider") private val configEntityProviderKey: ConfigKeyEntryProvider
) {

  private val title: String = application.getString(AppStringIds.contest_title)
  private val action = application.getString(AppStringIds.contest_action)
  private val summary = application.getString(AppStringIds.contest_summary)
  private val announcementURL = application.getString(AppStringIds.contest_url)
  private val language = application.getString(AppStringIds.language_config)
  private val languageParamName = application.getString(AppStringIds.contest_param_language)

  suspend fun getContestAnnouncements(): Result<List<Announcement>> {
    // first() takes only the current emission of the flow, so later config changes need a new
    // call; a null or empty value yields an empty list.
    val showContest = !configEntityProviderKey.observeKey(ConfigKey.CONTEST_URL.name).first().isNullOrEmpty()
    return if (showContest) {
      val contestAnnouncement = Uri.parse(announcementURL)
        .buildUpon()
        .appendQueryParameter(languageParamName, language)
        .build()
      Success(listOf(Announcement(title, action, summary, contestAnnouncement)))
    } else {
      Success(emptyList())
    }
  }
}
