package app.ui.clicks

import android.view.View
import quebec.artm.chrono.ui.communauto.flex.detail.TordeZaFragment

/**
 * Kind 12 of app.ui.messages.ClickRouter (one listener class that the shrinker merged from many
 * screens' click listeners), split out for the free-floating car's detail screen: its menu button
 * goes back through the screen's navigator. [action] is the merged class's kind (12).
 */
class FlexDetailBackClick(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        (target as TordeZaFragment).injectedService.navigateBack()
    }
}
