/*
 * Lists the prompt dialogs. Each entry bundles string resources for the title, the subtitle and
 * the yes and no button labels, plus a drawable resource for its image.
 */
package quebec.artm.chrono.dialogs.generic

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import quebec.artm.chrono.R

enum class Dialog(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @DrawableRes val imageResource: Int,
    @StringRes val actionYesText: Int,
    @StringRes val actionNoText: Int
) {
    ENABLE_BIXI(
        title = R.string.dialog_enable_bixi_title,
        subtitle = R.string.dialog_enable_bixi_subtitle,
        imageResource = R.drawable.ic_logo_bixi,
        actionYesText = R.string.dialog_enable_bixi_yes,
        actionNoText = R.string.dialog_enable_bixi_no
    )
}
