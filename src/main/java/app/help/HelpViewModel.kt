/*
 * Supplies the help menu: a fixed list of four rows, built once from string and icon resources,
 * and the phone line's schedule text from the configuration. The schedule is collected for as long
 * as the launched coroutine runs, and each new configuration value replaces the shown text.
 */
package app.help

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.config.ConfigKey
import app.repository.ConfigRepository
import app.card.ui.AppUtils
import base.BaseViewModel
import quebec.artm.chrono.ticketing.common.Language
import javax.inject.Inject
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.help.HelpType

class HelpViewModel @Inject constructor(application: Application, private val configRepository: ConfigRepository) : BaseViewModel(application) {

    @JvmField val items = MutableLiveData(emptyList<app.help.HelpDataModel>())

    val clickEvents = MutableLiveData<app.help.HelpClickEvent>()
    val scheduleEvents = MutableLiveData<app.help.HelpScheduleEvent>()

    /** The phone line's opening hours from the configuration, shown under the menu. */
    @JvmField val scheduleText = MutableLiveData<String?>()

    init {
        // The order here is the menu's order: FAQ, blog, write, then about, whose description
        // reuses its title.
        items.value =
                listOf(
                        app.help.HelpDataModel(
                                title = getString(R.string.help_item_faq_text),
                            contentDescription = getString(R.string.help_item_faq_text_content_description),
                                icon = R.drawable.ic_help_faq,
                            helpType = HelpType.FAQ
                        ),
                        app.help.HelpDataModel(
                                title = getString(R.string.help_item_blog_text),
                            contentDescription = getString(R.string.help_item_blog_text_content_description),
                                icon = R.drawable.ic_help_blog,
                            helpType = HelpType.BLOG
                        ),
                        app.help.HelpDataModel(
                                title = getString(R.string.help_item_write_text),
                            contentDescription = getString(R.string.help_item_write_text_content_description),
                                icon = R.drawable.ic_help_write,
                            helpType = HelpType.WRITE
                        ),
                        app.help.HelpDataModel(
                                title = getString(R.string.help_item_about),
                            contentDescription = getString(R.string.help_item_about),
                            icon = R.drawable.ic_user,
                            helpType = HelpType.ABOUT
                        )

                )

        launch {
            // The language is checked once, at construction; English devices get the English entry
            // and every other language the French one, and a later language change does not switch
            // the entry.
            val flow = if(AppUtils.isDeviceLanguage(Language.ENGLISH)) {
                configRepository.observeEntry(ConfigKey.CHRONO_PHONE_SCHEDULE_EN)
            }
            else {
                configRepository.observeEntry(ConfigKey.CHRONO_PHONE_SCHEDULE_FR)
            }
            flow.collect {
                // postValue hands the value to the main thread; if several arrive before it runs,
                // only the last is shown.
                scheduleText.postValue(it)
            }
        }
    }
}
