/*
 * Draws the "use a new card" option of a payment choice list as a horizontal card row. When
 * selected is true it adds a narrow dark bar on the left edge and, under the title, a checkbox
 * indented to line up with the title text. When selected is false only the badge and title are
 * drawn. The index, model and onSelect values pass through unchanged to showCheckbox, so the
 * caller owns the checkbox state and reacts to its selection.
 */
package payment2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.StyledText
import components.showCheckbox
import app.resources.DrawableIds
import app.resources.StringResources2
import theme.NewCardBadgeBackground
import theme.appColors
import app.ui.components.CheckboxState

/**
 * All inputs are plain values fixed at construction, so the caller must build a new instance with
 * a new selected value for the card to change.
 */
class NewCardOptionContent(
    val selected: Boolean,
    val index: Int,
    val model: CheckboxState,
    val onSelect: (Int) -> Unit,
    val flags: Int,
) {
    /**
     * Invoked as a function from inside a Column, receiving that column's scope as its argument.
     */
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // IntrinsicSize.Min height gives the row a bounded height taken from its content, so the
        // marker Box's fillMaxHeight matches the text column instead of being unbounded.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .background(MaterialTheme.appColors.cardBackground)
        ) {
            // Selection marker on the left edge of the card
            if (selected) {
                // An 8 dp bar spanning the row's height, drawn only while selected, so the content
                // column starts 8 dp further right when selected.
                Box(
                    modifier = Modifier
                        .width(8.dp)
                        .background(MaterialTheme.appColors.darkColorScheme)
                        .fillMaxHeight()
                )
            }

            // weight(1F) gives this column all the width left after the optional marker.
            Column(
                modifier = Modifier
                    .weight(1F)
                    .wrapContentHeight()
                    .padding(start = 24.dp, end = 24.dp, top = 18.dp, bottom = 18.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The badge is 18 + 16 + 18 = 52 dp wide: the horizontal padding on each side
                    // around the 16 dp icon.
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(NewCardBadgeBackground)
                            .padding(start = 18.dp, end = 18.dp, top = 6.dp, bottom = 6.dp)
                    ) {
                        Icon(
                            painter = painterResource(DrawableIds.ic_plus_tiny),
                            contentDescription = "",
                            modifier = Modifier.size(16.dp),
                            tint = MaterialTheme.appColors.plusIconTint
                        )
                    }
                    Spacer(modifier = Modifier.width(16.dp))

                    // weight(1F) gives the title the width left after the badge and the 16 dp
                    // spacer.
                    stringResource(StringResources2.payement_choice_use_new_card_text).StyledText(
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                        modifier = Modifier.weight(1F),
                        fontWeight = FontWeight(600),
                        color = MaterialTheme.appColors.titleText
                    )
                }
                // This gap is drawn even when unselected, so the unselected card keeps 8 dp below
                // the title.
                Spacer(modifier = Modifier.height(8.dp))

                if (selected) {
                    Row {
                        // 68 dp is the 52 dp badge plus the 16 dp spacer, so the checkbox starts
                        // under the title text.
                        Spacer(modifier = Modifier.width(68.dp))
                        showCheckbox(index, model = model, onSelect = onSelect)
                    }
                }
            }
        }
    }
}
