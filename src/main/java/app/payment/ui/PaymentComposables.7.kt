package app.payment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import app.card.ui.StyledText
import app.receipt.PaymentReceiptDataModel
import quebec.artm.chrono.R
import app.theme.appColors
import app.ticketing.model.FilterModel
import app.ticketing.model.Option
import app.ticketing.model.Product
import app.util.isCurrentLanguage
import dagger.MembersInjector
import quebec.artm.chrono.ticketing.common.Language
import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse.FilterResponse
import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse.ProductResponse
import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse.Tariff
import quebec.artm.chrono.ticketing.domain.model.opus.IconPosition

abstract class PaymentComposables : MembersInjector<Any> {



    companion object {

        @JvmStatic
        fun FilterResponse.toFilter(): FilterModel? {
            // A filter without an id cannot be built, so the caller receives null.
            val id = this.id ?: return null
            val name = this.name?.localize()
            val description = this.description?.localize()
            val uri = this.uri
            // Options are sorted by id before mapping. Options without an id are then dropped, and
            // a null option list becomes empty.
            val options = this.options?.sortedBy {
                it.id
            }?.map { resp ->
                resp.id?.let { id ->
                    Option(
                        id, resp.name?.localize(),
                        resp.description?.localize(),
                        resp.value?.localize(),
                        resp.icon,
                        if (resp.position == null || resp.position != 1) IconPosition.TOP_LEFT else IconPosition.BOTTOM_LEFT
                    )
                }
            }?.filterNotNull() ?: listOf()
            return FilterModel(id, name, description, uri, options)
        }


        @JvmStatic
        @Composable
        fun PaymentReceipt(
            receiptData: PaymentReceiptDataModel?,
            isApproved: Boolean,
            modifier: Modifier,
        ) {
            Column(modifier.fillMaxSize()) {
                // A null receipt shows only the centred load-error message, padded by 124dp above
                // and below.
                receiptData?.let { data ->
                    StyledText(
                        data.title ?: "",
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.appColors.textPrimary
                    )

                    Divider(Modifier.padding(vertical = 12.dp))
                    Row(Modifier) {
                        StyledText(
                            if (isApproved)
                                stringResource(R.string.payment_receipt_amount_approved_label)
                            else
                                stringResource(R.string.payment_receipt_amount_declined_label),
                            modifier = modifier.weight(1f),
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier.width(12.dp))
                        StyledText(data.amount ?: "", fontWeight = FontWeight.Bold)
                    }

                    Divider(Modifier.padding(vertical = 12.dp))
                    StyledText(stringResource(R.string.payment_receipt_order_no_label), fontWeight = FontWeight.Bold)
                    StyledText(data.orderNumber ?: "")
                    Divider(Modifier.padding(vertical = 12.dp))
                    StyledText(stringResource(R.string.payment_receipt_payment_label), fontWeight = FontWeight.Bold)
                    Spacer(
                        Modifier
                            .height(8.dp)
                    )
                    Row(Modifier, verticalAlignment = Alignment.CenterVertically) {
                        StyledText(
                            stringResource(R.string.payment_receipt_payment_mode_label),
                            modifier = modifier.weight(1f).padding(vertical = 2.dp),
                        )
                        Spacer(
                            modifier
                                .width(12.dp)
                        )
                        // When an icon exists, the method name is used as its content description
                        // instead of being drawn as text.
                        data.paymentMethodIcon?.let {
                            Icon(
                                painter = painterResource(it),
                                contentDescription = data.paymentMethodName,
                                modifier = Modifier.size(48.dp, 26.dp),
                                tint = Color.Unspecified
                            )
                        } ?: run {
                            StyledText(data.paymentMethodName)
                        }
                    }

                    message(
                        label = stringResource(R.string.payment_receipt_card_number_label),
                        value = data.cardNumber ?: "",

                        )

                    message(
                        label = stringResource(R.string.payment_receipt_transaction_type_label),
                        value = stringResource(R.string.payment_receipt_transaction_type_value),
                    )

                    // Exactly one of these two rows is shown: the auth code when approved, the
                    // response code otherwise.
                    if (isApproved) {
                        message(
                            label = stringResource(R.string.payment_receipt_auth_code_label),
                            value = data.authCode ?: ""
                        )
                    }
                    if (isApproved == false) {
                        message(
                            label = stringResource(R.string.payment_receipt_response_code_label),
                            value = data.responseCode ?: "",

                            )
                    }


                    message(
                        label = stringResource(R.string.payment_receipt_reference_no_label),
                        value = data.referenceNumber ?: "",

                        )
                } ?: run {
                    Column(
                        Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(Modifier.height(124.dp))
                        StyledText(
                            stringResource(R.string.payment_receipt_load_error_message),
                            fontSize = 16.sp,
                            lineHeight = 24.sp,
                            textAlign = TextAlign.Center
                        )
                        Spacer(Modifier.height(124.dp))
                    }
                }
            }
        }

        @JvmStatic
        fun ProductResponse.toProduct(): Product? {
            // A product without an id yields null rather than a partial Product.
            val id = this.id ?: return null
            val cost = this.costs?.first() ?: 0L
            val q = this.maxQuantity
            var qty = 1L
            // A maxQuantity of 0 is skipped to avoid dividing by zero, so qty stays 1; a null
            // maxQuantity also leaves 1. Otherwise this is integer division: origin 10 and
            // maxQuantity 3 give 3, and a null origin with maxQuantity 2 gives 0.
            if (q == null || q != 0L) {
                q?.apply {
                    qty = (origin
                        ?: 1L) / this
                }
            }
            // English text is used only when English is the current language; every other language
            // falls back to French, and a missing name becomes "".
            val nameL = this.name?.let { if (isCurrentLanguage(Language.ENGLISH)) it.en else it.fr } ?: ""

            // The name reads "<name>.<tariff code>#<equivalency id>"
            val cleanHtmlName = HtmlCompat.fromHtml(nameL, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
            val parts = cleanHtmlName.split("#")
            val pNames = parts[0].split(".")
            val eId = parts.getOrNull(1)
            // Only the segment after the first '.' is read as the tariff code, so "Pass.O#12"
            // gives name "Pass", equivalency id "12" and REGULAR. With no '.' or no '#', the
            // tariff is NONE and the equivalency id is null.
            val bT = pNames.getOrNull(1)?.let { s ->
                when {
                    s.contains("O") -> Tariff.REGULAR
                    s.contains("R") -> Tariff.DISCOUNT
                    s.contains("E") -> Tariff.STUDENT
                    s.contains("A") -> Tariff.OVER_65
                    else -> Tariff.NONE
                }
            } ?: Tariff.NONE

            val (name, equiId, baseTariff) = Triple(pNames.getOrNull(0), eId, bT)

            val privilegesId = this.privilegesId

            val cd = this.description?.let { if (isCurrentLanguage(Language.ENGLISH)) it.en else it.fr }

            val description = toHtmlLineBreaks(cd)

            val operatorName = this.operatorName
            val durationType = this.durationType
            val durationTypeExt = this.durationTypeExt
            val contractType = this.contractType
            val fareMediumFamilyId = this.fareMediumFamilyId
            val productCode = this.productCode?.toList() ?: listOf()
            val costQty = this.costs?.toList() ?: listOf()
            val expiryDate = this.expiryDate
            val effectiveDate = this.effectiveDate
            val transfersUntil = this.transfersUntil
            // Only the first character of the localized unit name is kept.
            val gracePeriod = this.unitName?.let { if (isCurrentLanguage(Language.ENGLISH)) it.en else it.fr }?.let { it.first() }

            val maxQuantity = this.maxQuantity
            val passengerType = this.passengerType
            val destinationQty = this.destinationQty
            val designatedZones = this.designatedZones

            return Product(
                productId = id,
                equivalencyId = equiId,
                tariffType = baseTariff,
                name = name,
                privilegesId = privilegesId,
                description = description,
                operatorName = operatorName,
                durationType = durationType,
                durationTypeExt = durationTypeExt,
                contractType = contractType,
                fareMediumFamilyId = fareMediumFamilyId,
                productCode = productCode,
                costQty = costQty,
                expiryDate = expiryDate,
                effectiveDate = effectiveDate,
                gracePeriod = gracePeriod,
                transfersUntil = transfersUntil,
                maxQuantity = maxQuantity,
                origin = this.origin,
                destinationQty = qty,
                cost = cost,
                passengerType = passengerType,
                reservationSystemProductCode = destinationQty,
                designatedZones = designatedZones,
                optionDisplayInfos = this.optionDisplayInfos,
            )
        }
    }

}
