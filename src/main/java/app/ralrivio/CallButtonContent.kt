/*
 * Supplies the content of a call button as a reusable composable row lambda.
 */
package app.ralrivio

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import quebec.artm.chrono.R

internal object CallButtonContent {
    /**
     * Needs a RowScope receiver, so it can only be passed as the content slot of a row-based
     * composable such as a button; it places a call icon, a 4 dp gap, then the call label, with
     * colours taken from the current theme's attributes.
     */
    val CALL_BUTTON_CONTENT: @Composable RowScope.() -> Unit = {
        Icon(painterResource(R.drawable.ic_call), contentDescription = "", tint = AppColors.themeColor(R.attr.darkIcon))
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = stringResource(R.string.sale_point_item_call_text),
                color = AppColors.themeColor(R.attr.darkText))
    }
}
