package opus.basket

import app.opus.CardDataModel
import dialog.CustomDialogDataModel
import quebec.artm.chrono.ticketing.ui.common.error.DialogActionItem

/**
 * The order as the basket shows it (BasketViewModel.orderStateFlow): the card it is for, its fares,
 * the total, whether a fare's quantity can go up or down, and the dialog shown with its answer.
 */
data class OrderState(
    val card: CardDataModel? = null,
    val items: List<PurchasableOpusFareDataModel> = emptyList(),
    val totalPrice: String = "",
    val canIncrease: Boolean = false,
    val canDecrease: Boolean = false,
    val dialog: CustomDialogDataModel? = null,
    val onDialogAction: (DialogActionItem) -> Unit,
)
