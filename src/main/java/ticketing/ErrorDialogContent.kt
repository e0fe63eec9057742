/*
 * Renders one of two error layouts in Compose, chosen once by the public constructor that built
 * the instance.
 */
package ticketing

import androidx.compose.runtime.Composable
import app.db.ext.TitleSubtitle
import app.payment.ui.PaymentComposables
import androidx.compose.ui.Modifier

/** The constructor used picks the layout: titled message (0) or title and subtitle (1). */
class ErrorDialogContent private constructor(
    private val kind: Int,
    private val title: String,
    private val subtitle: String,
    private val modifier: Modifier,
) {
    /**
     * The two secondary constructors differ only in parameter order, with Modifier last here and
     * first below, so the argument order alone decides which layout is shown.
     */
    constructor(title: String, subtitle: String, modifier: Modifier) : this(1, title, subtitle, modifier)

    constructor(modifier: Modifier, title: String, subtitle: String) : this(0, title, subtitle, modifier)

    @Composable
    fun render() {
        when (kind) {
            // In the titled-message layout, the subtitle is passed as the message body.
            0 -> PaymentComposables.showTitledMessage(
                message = subtitle,
                modifier = modifier,
                title = title,
            )
            else -> TitleSubtitle(
                title = title,
                modifier = modifier,
                subtitle = subtitle,
            )
        }
    }
}
