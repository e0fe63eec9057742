package app.payment.ui

import android.app.Application
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ticketing.model.CardInfo
import app.opus.CardDataModel
import app.ui.components.CheckboxState
import app.ui.components.LoadingState
import components.SaveCheckbox
import dates.formatDate
import app.flow3.OrderSummaryDataModel
import app.flow3.PaymentChoiceViewModel
import app.flow3.PaymentMethodDataModel
import quebec.artm.chrono.ticketing.data.helpers.Warning
import quebec.artm.chrono.ticketing.domain.model.opus.CardStatus
import quebec.artm.chrono.ticketing.domain.model.opus.CardType
import quebec.artm.chrono.ticketing.domain.model.opus.ProfileType
import quebec.artm.chrono.R
import theme.getColorScheme
import widgets.StyledText

@Composable
    fun creditCardSection(
        isCardRegistered: Boolean,
        cardCount: Int,
        creditCardCheckboxState: CheckboxState,
        onNewCardSelected: () -> Unit,
        onSaveCardClicked: (Boolean) -> Unit,
    ) {
        // The primary border marks a registered card, and the secondary border marks the new-card
        // option.
        val borderColor = if (isCardRegistered) {
            getColorScheme(MaterialTheme).primary
        } else {
            getColorScheme(MaterialTheme).secondary
        }
        val borderColorBrush = SolidColor(borderColor)

        // The whole card triggers onNewCardSelected, including when it shows a registered card.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onNewCardSelected() },
            shape = RoundedCornerShape(8.dp),
            elevation = CardDefaults.cardElevation(),
            border = BorderStroke(1.dp, borderColorBrush)
        ) {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                StyledText(
                    text = if (isCardRegistered) {
                        stringResource(R.string.credit_card_number, cardCount.toString())
                    } else {
                        stringResource(R.string.payment_choice_new_credit_card)
                    }
                )

                // The save checkbox appears only for a registered card. For a new card, only the
                // label is shown.
                if (isCardRegistered) {
                    SaveCheckbox(
                        checkboxState = creditCardCheckboxState,
                        onSaveCardClicked = onSaveCardClicked
                    )
                }
            }
        }
    }

    fun CardInfo.buildCardInfo(context: Application, isPurchaseAllowed: Boolean): CardDataModel {
        val numeroUsager = "#$serialNumber"
        // The serial content description is empty when serialNumber is null. Otherwise it is the
        // description prefix, one space, then spaceOutCharacters(serial).
        val codeSerie = serialNumber?.let { serial ->
            val part1 =
                context.getString(R.string.card_info_serial_number_content_description)
            val part2 = " "
            val part3 = spaceOutCharacters(serial)
            "$part1$part2$part3"
        } ?: ""

        val expiryDate: Long? = expirationDate
        // This is empty when there is no expiration date. It uses the same "dd MMM yyyy" pattern
        // as the content description below, so change both together.
        val dateExpiration = expiryDate?.let {
            context.getString(
                R.string.card_info_expiration_date,
                formatDate(it, "dd MMM yyyy")
            )
        }.orEmpty()

        val dateExpirationContentDescription = expiryDate?.let {
            context.getString(
                R.string.card_info_expiration_date_content_description,
                formatDate(expiryDate, "dd MMM yyyy")
            )
        } ?: ""

        // The alert is raised if either flag is set.
        val hasAlert = isAlerted || isFlagged
        val statut = status
        // getCardStatusText is called here and again for the content description, so both carry
        // the same status text.
        val labelStatus = getCardStatusText(context)
        val statusContentDescription =
            context.getString(R.string.card_info_status_content_description,
                    getCardStatusText(context)
                )
        val type = cardType

        // This when is an expression with no else, so every CardType needs a branch. The same
        // holds for descriptionTypeCard.
        val drawableTypeCard = when (cardType) {
            CardType.CPT -> {
                R.drawable.ic_opus
            }

            CardType.CPO -> {
                R.drawable.ic_occasional
            }
        }

        val descriptionTypeCard = when (cardType) {
            CardType.CPT -> context.getString(R.string.card_info_cpt_content_description)
            CardType.CPO -> context.getString(R.string.card_info_cpo_content_description)
        }

        // This calls profileLabel on a nullable receiver, so a missing profile reaches its null
        // branch rather than being skipped.
        val labelProfileCard = profile?.type.profileLabel(
            context = context,
            cardType = cardType
        )

        // The null fallback here is always the standard label, even for CPO cards. The visible
        // label in labelProfileCard is empty for a CPO card without a profile, so the two can
        // differ.
        val labelProfileContentDescription =
            context.getString(
                R.string.card_info_profile_content_description,
                profile?.type?.profileLabel(context, cardType)
                    ?: context.getString(R.string.card_info_profile_standard)
            )

        val warnings = this.warnings

        // Only active, unblocked CPT cards without error or blacklist warnings show a warning
        val showWarning =
            (statut == CardStatus.EXPIRED || statut == CardStatus.DEACTIVATED || type == CardType.CPO || isCardBlocked(
                this
            )).not() &&
                    warnings.contains(Warning.ERROR)
                        .not() && warnings.contains(Warning.BLACK_LISTED)
                .not() && isWarningEnabled

        // A blocked card never shows the blocked state when it is a CPO card.
        val showBlocked = isCardBlocked(this) && cardType != CardType.CPO

        // The card's visibility comes only from isPurchaseAllowed, not from the card's own status.
        return CardDataModel(
            numeroUsager = numeroUsager,
            codeSerie = codeSerie,
            dateExpiration = dateExpiration,
            dateExpirationContentDescription = dateExpirationContentDescription,
            hasAlert = hasAlert,
            profileType = profile?.type,
            labelProfileCard = labelProfileCard,
            profileContentDescription = labelProfileContentDescription,
            statut = statut,
            labelStatus = labelStatus,
            statusContentDescription = statusContentDescription,
            drawableTypeCard = drawableTypeCard,
            descriptionTypeCard = descriptionTypeCard,
            warnings = warnings,
            cardType = type,
            isVisible = isPurchaseAllowed,
            showWarning = showWarning,
            showBlocked = showBlocked
        )
    }

@Composable
    fun OrderSummary(
        orderSummary: OrderSummaryDataModel,
        modifier: Modifier = Modifier
    ) {
        Column(modifier = modifier) {
            StyledText(
                text = stringResource(R.string.payment_choice_header),
                fontSize = 18.sp,
                lineHeight = 28.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(24.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(getColorScheme(MaterialTheme).background, RoundedCornerShape(12.dp))
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Merging descendants makes accessibility services read the total label and amount
                // as one item.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = true) {}
                ) {
                    // Weight 1f lets the label take the remaining width, which pushes the amount
                    // to the end of the row.
                    StyledText(
                        text = stringResource(R.string.payment_choice_total_amount_label),
                        modifier = Modifier.weight(1f),
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                    StyledText(
                        text = orderSummary.totalAmount,
                        modifier = Modifier.padding(start = 12.dp),
                        fontSize = 18.sp,
                        lineHeight = 28.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End
                    )
                }
            }
        }
    }

    fun ProfileType?.profileLabel(
        context: Application,
        cardType: CardType
    ): String {
        return when (this) {
            ProfileType.AB -> context.getString(R.string.card_info_profile_all_ab)
            ProfileType.ABC -> context.getString(R.string.card_info_profile_all_abc)
            ProfileType.ABCD -> context.getString(R.string.card_info_profile_all_abcd)
            ProfileType.STANDARD -> context.getString(R.string.card_info_profile_standard)
            ProfileType.OUTSIDE -> context.getString(R.string.card_info_profile_outside)
            // With no profile type, CPO cards get an empty label and every other card type gets
            // the standard label.
            null -> {
                if (cardType == CardType.CPO) {
                    ""
                } else {
                    context.getString(R.string.card_info_profile_standard)
                }
            }
        }
    }

@Composable
    fun PaymentChoiceScreen(paymentChoiceViewModel: PaymentChoiceViewModel) {
        // These defaults are shown until each flow emits its first value.
        val orderSummary by paymentChoiceViewModel.orderSummary
            .collectAsState(initial = OrderSummaryDataModel())
        val paymentMethod by paymentChoiceViewModel.paymentMethod
            .collectAsState(initial = PaymentMethodDataModel())
        val loadingState by paymentChoiceViewModel.loadingState
            .collectAsState(initial = LoadingState())
        val creditCardCheckboxState by paymentChoiceViewModel.creditCardCheckboxState
            .collectAsState(initial = CheckboxState())

        // Arguments are positional, so their order must match the parameter order of
        // PaymentChoiceContent. Two swapped handler references of the same function type would
        // still compile.
        PaymentChoiceContent(
            orderSummary,
            paymentMethod,
            loadingState,
            creditCardCheckboxState,
            paymentChoiceViewModel::onSavedCardSelected,
            paymentChoiceViewModel::onNewCardSelected,
            paymentChoiceViewModel::onPayClicked,
            paymentChoiceViewModel::onSaveCardClicked,
            paymentChoiceViewModel::onTermsClicked,
            paymentChoiceViewModel::onBackClicked,
            paymentChoiceViewModel::onErrorDismissed,
            paymentChoiceViewModel::onRetryClicked,
            paymentChoiceViewModel::onCancelClicked,
            paymentChoiceViewModel::onScreenDisplayed
        )
    }
