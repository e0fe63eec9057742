/*
 * Composable block for a tutorial list item that shows the tutorial icon and then the bold
 * instruction title at 28sp with a 40sp line height, framed above and below by 32dp spacers.
 */
package app.tutorial

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import quebec.artm.chrono.R
import app.card.ui.AppUtils
import b3.w_2

object TutorialInstructionContent {
    @Composable
    operator fun invoke(listItem: LazyItemScope) {
        AppUtils.showTutorialIcon()
        Spacer(modifier = Modifier.height(32.dp))
        // The title string is read from resources, so it follows the device locale.
        AppUtils.StyledText(
            text = stringResource(R.string.tutorial_instruction_title),
            size = 28.sp,
            lineHeight = 40.sp,
            weight = FontWeight.Companion.Bold,
            fontFamily = w_2.e
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}
