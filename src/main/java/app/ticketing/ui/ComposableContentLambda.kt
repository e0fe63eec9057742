/*
 * Restartable Compose content lambda that holds every argument of one of two composables and
 * replays that call when it is invoked. The private primary constructor pairs a variant with field
 * types, and the public constructors fix that pairing, so the casts in render always match.
 * Variant 0 calls PriceFormatter.ListContent with items and text. Variant 1 calls
 * PaymentComposables.PaymentStepsContent with a receipt.
 */
package app.ticketing.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.payment.ui.PaymentComposables
import app.receipt.PaymentReceiptDataModel
import app.compose.ComposeUtils
import price.PriceFormatter

class ComposableContentLambda private constructor(
    // 0 renders the list content, any other value the payment steps content
    val variant: Int,
    val modifier: Modifier,
    val data: Any,
    val extra: Any,
    val flag: Boolean,
    val selected: Boolean,
    val callback: Any,
    val secondCallback: Any,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer?, Int, Unit?> {

    constructor(
        modifier: Modifier,
        items: List<Any?>,
        text: String,
        flag: Boolean,
        selected: Boolean,
        callback: Function1<Any?, Unit?>,
        secondCallback: Function1<Any?, Unit?>,
        changed: Int,
        defaults: Int,
    ) : this(0, modifier, items, text, flag, selected, callback, secondCallback, changed, defaults)

    /**
     * The actions are stored out of order: firstAction goes in extra, secondAction in callback and
     * thirdAction in secondCallback. render reads them back in that order, which restores the
     * original argument order.
     */
    constructor(
        modifier: Modifier,
        receipt: PaymentReceiptDataModel,
        flag: Boolean,
        firstAction: Function0<Unit?>,
        secondAction: Function0<Unit?>,
        thirdAction: Function0<Unit?>,
        selected: Boolean,
        changed: Int,
        defaults: Int,
    ) : this(1, modifier, receipt, firstAction, flag, selected, secondAction, thirdAction, changed, defaults)

    override fun invoke(composer: Composer?, force: Int) {
        this.render(composer, force)
    }

    fun render(composer: Composer?, force: Int) {
        when (this.variant){
            // Bit 0 of changed is set before updateChangedFlags, so a changed value of 6 becomes
            // 7. defaults passes through unchanged.
            0 -> PriceFormatter.ListContent(this.modifier, this.data as List<Any?>, this.extra as String , this.flag, this.selected, this.callback as Function1<Any?, Unit?>, this.secondCallback as Function1<Any?, Unit?>, composer, ComposeUtils.updateChangedFlags(this.changed or 1), this.defaults)
            else -> PaymentComposables.PaymentStepsContent(this.modifier, this.data as PaymentReceiptDataModel, this.flag, this.extra as Function0<Unit?>, this.callback as Function0<Unit?>, this.secondCallback as Function0<Unit?>, this.selected, composer, ComposeUtils.updateChangedFlags(changed or 1), defaults)
        }
    }
}
