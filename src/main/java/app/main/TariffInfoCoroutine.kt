/*
 * Opens the tariff information URL from the config repository, anchored to the given view. It uses
 * the English entry when the device language is English and the French one otherwise.
 */
package app.main

import android.app.Activity
import android.view.View
import app.card.ui.AppUtils
import app.chrono.support.BookmarkNavigator
import app.config.ConfigKey
import app.util.firstValueOrNull
import quebec.artm.chrono.ticketing.common.Language

suspend fun TariffInfoCoroutine(controller: HomeViewModel, activity: Activity, anchorView: View) {
	val configRepository = controller.configRepository
	val link = (
		if (AppUtils.isDeviceLanguage(Language.ENGLISH))
			configRepository.observeEntry(ConfigKey.TARIFICATION_URL_INFO_EN)
		else configRepository.observeEntry(ConfigKey.TARIFICATION_URL_INFO_FR)
		).firstValueOrNull()

	// A null result from firstValueOrNull means nothing is opened.
	if (link != null) {
		BookmarkNavigator.openUrl(
			activity, anchorView, link
		)
	}
}
