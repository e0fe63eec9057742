/*
 * Rebuilds the adapter's navigation list from its parallel title, type, icon and
 * content-description arrays, skipping some entries according to config flags, then splices in
 * announcements. The call suspends while flags and announcements are awaited, and notifies the
 * adapter only once the list is complete.
 */
package app.navigation5

import app.config.ConfigKey
import app.flow.awaitFirst
import app.flow.awaitFirstValue

class LoadItemsLambda(private val adapter: NavigationMenuAdapter) {

    suspend operator fun invoke() {
        adapter.betaEnabled =
            adapter.configRepository.configStore.get(ConfigKey.CHRONO_NFC_READING_BETA_TAG).awaitFirst()

        // Clearing first keeps repeated invocations from duplicating rows.
        adapter.items.clear()

        // The same index reads every parallel array; it is compared with the adapter's type
        // values, and only a flag equal to false skips, so a null value keeps the entry.
        adapter.itemsTitle.indices.forEach {
            if (it == adapter.typeSpacer && adapter.configRepository.configStore.get(ConfigKey.CHRONO_ACTIVATE_PAY)
                    .awaitFirstValue() == false
            ) return@forEach
            if (it == adapter.typeSectionTitle &&
                adapter.configRepository.configStore.get(ConfigKey.CHRONO_NFC_READING_ACTIVATE)
                    .awaitFirstValue() == false
            ) return@forEach

            if (it == adapter.typeSubheader && adapter.configRepository.configStore.get(ConfigKey.CHRONO_MELTARIO_STATION_ACTIVATED)
                    .awaitFirstValue() == false
            ) return@forEach

            // The divider is dropped only when both Meltario flags are false.
            if (it == adapter.typeDivider && adapter.configRepository.configStore.get(ConfigKey.CHRONO_MELTARIO_FLEX_ACTIVATED_V2)
                    .awaitFirstValue() == false
            ) {
                if (adapter.configRepository.configStore.get(ConfigKey.CHRONO_MELTARIO_STATION_ACTIVATED)
                        .awaitFirstValue() == false
                ) return@forEach
            }

            adapter.items.add(
                NavItem(
                    adapter.itemsTitle[it],
                    adapter.itemsType[it],
                    adapter.iconArray.getResourceId(it, 0),
                    adapter.itemsContentDescription[it]
                )
            )
        }

        // The provider's cache is reused once loaded; otherwise announcements are fetched.
        val loadedAnnouncements =
            if (adapter.announcementDataProvider.loaded) adapter.announcementDataProvider.announcements
            else adapter.announcementDataProvider.refreshAnnouncements()
        if (loadedAnnouncements.isNotEmpty()) {
            // Announcements go in at the last header's index, pushing it down: header at 5 with
            // two announcements gives them 5 and 6, header 7.
            var position =
                adapter.items.indexOfLast { it.type == adapter.typeHeader }

            loadedAnnouncements.forEach { announcement ->
                adapter.items.add(
                    position,
                    AnnouncementItem(
                        adapter.typeCustomItem,
                        announcement.title,
                        announcement.action,
                        announcement.summary,
                        announcement.webLink.toString()
                    )

                )
                position += 1
            }
        }

        // A whole-list refresh is signalled because rows may have been removed, added and shifted.
        adapter.notifyDataSetChanged()
    }
}
