/*
 * Pairs each Opus screen with the @IdRes ID of its navigation destination fragment. The empty
 * companion object lets extension functions be declared on OpusScreenId itself.
 */
package quebec.artm.chrono.ticketing.ui.opus.common.navigation

import androidx.annotation.IdRes
import app.resources.ResourceIds

enum class OpusScreenId(@IdRes val destinationId: Int) {
    INSTRUCTION(ResourceIds.readCardInstructionFragment),
    READING(ResourceIds.readCardFragment),
    DISPLAY(ResourceIds.displayCardFragment),
    BASKET(ResourceIds.opusBasketFragment),
    SUMMARY(ResourceIds.paymentChoiceFragment),
    RECEIPT(ResourceIds.paymentReceiptFragment),
    LOAD_CARD_INSTRUCTION(ResourceIds.loadCardInstructionFragment),
    PRODUCT_LIST(ResourceIds.productListFragment),
    FILTER_LIST(ResourceIds.filterListFragment),
    CREDIT_CARD_WEBVIEW(ResourceIds.creditCardWebViewFragment),
    TUTORIAL(ResourceIds.tutorialFragment);

    companion object
}
