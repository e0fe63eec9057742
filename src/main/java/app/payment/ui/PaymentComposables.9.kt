package app.payment.ui

import android.util.Base64
import androidx.compose.foundation.FoundationModifiers
import androidx.compose.foundation.layout.LayoutModifiers
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.draw.DrawModifiers
import androidx.compose.ui.layout.LayoutMaterializer
import app.card.ui.AppUtils
import app.flow3.OrderSummaryDataModel
import app.flow3.PaymentMethodDataModel
import app.resources.DrawableIds
import app.resources.StringResources2
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.components.CheckboxState
import app.ui.components.LoadingState
import app.ui.lambda2.IconButtonComponent
import app.ui.lambda2.MaterialTheme
import app.card.ui.AppUtils as GfAppUtils
import com.google.android.gms.internal.ads.Log2
import com.google.android.gms.internal.ads.Metadata
import com.google.android.gms.internal.ads.ParsableByteArray
import com.google.android.gms.internal.ads.ParserException
import com.google.android.gms.internal.ads.PictureFrame
import com.google.android.gms.internal.ads.TextCharsets
import com.google.android.gms.internal.ads.Util
import com.google.android.gms.internal.ads.VorbisComment
import com.google.android.gms.internal.ads.VorbisCommentHeader
import compose.Alignment
import compose.Modifier
import dagger.MembersInjector
import graphics.DisruptionRepositoryApi
import imaging.PriceFormatter
import layout.Arrangement
import layout.ColumnScopeInstance
import layout.Columns
import layout.RowScopeInstance
import layout.Rows
import node.LayoutConstants
import nodehelpers.NodeHelpers
import runtime.Applier
import runtime.ComposableContentSlot
import runtime.Composer
import runtime.ComposerImpl
import shapes.RoundedShapes
import units.ConstraintSides
import updater.NodeUpdater
import widgets.PaymentWidgets
import java.util.ArrayList
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Only holds static helpers in its companion: composables for the payment screens and Vorbis
 * comment parsing, all exposed as JVM statics.
 */
abstract class PaymentComposables : MembersInjector<Any> {

    companion object {

        @JvmStatic
        fun showTitledMessage(
            changed: Int,
            defaults: Int,
            composer: Composer,
            modifier: Modifier?,
            title: String,
            subtitle: String
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1199500254)
            val modifierDefaulted = defaults and 1
            var dirty: Int
            var rowModifier: Modifier?
            if (modifierDefaulted != 0) {
                dirty = changed or 6
                rowModifier = modifier
            } else if ((changed and 0xe) == 0) {
                rowModifier = modifier
                dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                rowModifier = modifier
                dirty = changed
            }
            // Defaults bits 2 and 4 mark title and subtitle as omitted, so their slots are set
            // without asking the composer.
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(title)) 32 else 16)
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changed(subtitle)) 256 else 128)
            }
            // 0x2db against 146 accepts only the case where bit 0 is clear and each parameter slot
            // reads 2 (unchanged). Anything else recomposes.
            if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                if (modifierDefaulted != 0) {
                    rowModifier = Modifier.Companion
                }
                val verticalAlignment = Alignment.centerVertically
                val dpSide = ConstraintSides.defaultSide
                val paddedModifier = LayoutModifiers.symmetricPadding(rowModifier, 0.0f, 2f, 1)
                composerImpl.startReplaceableGroup(693286680)
                val measurePolicy = Rows.rowMeasurePolicy(Arrangement.start, verticalAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val nodeFactory = LayoutConstants.nodeFactory
                val materializer = LayoutMaterializer.materializerOf(paddedModifier)
                // Node setup assumes the expected applier type; any other applier goes to
                // invalidApplier before a node is created.
                if (composerImpl.applier !is Applier) {
                    AppUtils.invalidApplier()
                }
                composerImpl.startReusableNode()
                // A new node is created only on first insertion; on recomposition the existing
                // node is reused and only its properties are updated below.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, measurePolicy, LayoutConstants.setMeasurePolicy)
                NodeUpdater.set(composerImpl, localMap, LayoutConstants.setCompositionLocalMap)
                val setKeyHash = LayoutConstants.setCompositeKeyHash
                // The key hash is written on insertion or when the remembered one differs, so
                // unchanged recompositions do no write.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    NodeHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                NodeHelpers.materialize(0, materializer, ComposableContentSlot(composerImpl), composerImpl, 2058660585)
                // Weight 1 with fill true makes the title take all width left after the 12-wide
                // spacer and the subtitle, which is sized to its text. The title's slot is shifted
                // down to slot 0 for StyledText.
                AppUtils.StyledText(
                    title,
                    RowScopeInstance.INSTANCE.weight(rowModifier, 1.0f, true),
                    0L, 0L, 0L, null, 0, 0L, 0, 0, null,
                    composerImpl,
                    dirty shr 3 and 0xe,
                    0,
                    2044
                )
                LayoutModifiers.spacer(SizeKt.width(rowModifier, 12f), composerImpl)
                AppUtils.StyledText(
                    subtitle,
                    null,
                    0L, 0L, 0L, null, 0, 0L, 0, 0, null,
                    composerImpl,
                    dirty shr 6 and 0xe,
                    0,
                    2046
                )
                NodeHelpers.endNodeGroups(composerImpl, false, true, false, false)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart passes changed or 1. Bit 0 set never matches the skip check, so the
                // re-run always executes the body.
                scope.updateScope = { restartComposer, _ ->
                    showTitledMessage(changed or 1, defaults, restartComposer, rowModifier, title, subtitle)
                }
            }
        }

        // Number of bits needed to represent the value
        @JvmStatic
        fun bitLength(value: Int): Int {
            var remaining = value
            var bits = 0
            while (remaining > 0) {
                remaining = remaining ushr 1
                bits++
            }
            return bits
        }

        @JvmStatic
        fun showPaymentResult(approved: Boolean, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-2096827790)
            // Mask 0xb against 2 means bit 0 is clear and approved's slot reads unchanged; only
            // then is the body skipped.
            if (((if ((changed and 0xe) == 0) (if (composerImpl.changedBoolean(approved)) 4 else 2) or changed else changed) and 0xb) == 2 &&
                composerImpl.skipping
            ) {
                composerImpl.skipToGroupEnd()
            } else {
                val verticalAlignment = Alignment.centerVertically
                val modifierCompanion = Modifier.Companion
                val spacing = 4f
                val dpSide = ConstraintSides.defaultSide
                val clippedModifier = DrawModifiers.clip(modifierCompanion, RoundedShapes.rounded(spacing))
                // The theme color is read only on the declined branch, so the read is wrapped in
                // its own replaceable group to keep group structure stable across both outcomes.
                composerImpl.startReplaceableGroup(-2014647727)
                val backgroundColor = if (approved)
                    AppColors.successBackground
                else
                    AppTheme.appColors(MaterialTheme.INSTANCE, composerImpl).errorContainer
                composerImpl.end(false)
                val rowModifier = LayoutModifiers.padding(
                    FoundationModifiers.background(clippedModifier, backgroundColor, DisruptionRepositoryApi.rectangleShape),
                    6f
                )
                composerImpl.startReplaceableGroup(693286680)
                val measurePolicy = Rows.rowMeasurePolicy(Arrangement.start, verticalAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val nodeFactory = LayoutConstants.nodeFactory
                val materializer = LayoutMaterializer.materializerOf(rowModifier)
                if (composerImpl.applier !is Applier) {
                    AppUtils.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, measurePolicy, LayoutConstants.setMeasurePolicy)
                NodeUpdater.set(composerImpl, localMap, LayoutConstants.setCompositionLocalMap)
                val setKeyHash = LayoutConstants.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    NodeHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                NodeHelpers.materialize(0, materializer, ComposableContentSlot(composerImpl), composerImpl, 2058660585)
                val rowScope = RowScopeInstance.INSTANCE
                val messageRes: Int
                if (approved) {
                    // Each branch opens a group with a distinct key so the composer can tell the
                    // approved and declined strings apart when approved flips.
                    composerImpl.startReplaceableGroup(-1453178853)
                    messageRes = StringResources2.payment_receipt_payment_approved
                } else {
                    composerImpl.startReplaceableGroup(-1453178785)
                    messageRes = StringResources2.payment_receipt_payment_declined
                }
                val message = GfAppUtils.stringResource(messageRes, composerImpl)
                composerImpl.end(false)
                val contentColor = AppColors.onStatusContent
                AppUtils.StyledText(
                    message,
                    null,
                    0L, 0L, 0L, null, 0, contentColor, 0, 0, null,
                    composerImpl,
                    0,
                    0,
                    1918
                )
                LayoutModifiers.spacer(SizeKt.width(modifierCompanion, spacing), composerImpl)
                val icon = if (approved) {
                    composerImpl.startReplaceableGroup(-1453178563)
                    PriceFormatter.loadPainter(DrawableIds.ic_checkmark_circle, composerImpl)
                } else {
                    composerImpl.startReplaceableGroup(-1453178505)
                    PriceFormatter.loadPainter(DrawableIds.ic_alert_circle, composerImpl)
                }
                composerImpl.end(false)
                IconButtonComponent.icon(icon, "", null, contentColor, composerImpl, 56, 4)
                NodeHelpers.endNodeGroups(composerImpl, false, true, false, false)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope = { restartComposer, _ ->
                    showPaymentResult(approved, restartComposer, changed or 1)
                }
            }
        }

        /**
         * Turns KEY=VALUE strings into metadata entries. Returns null rather than an empty
         * Metadata when nothing could be parsed, including for an empty list.
         */
        @JvmStatic
        fun parseVorbisComments(list: List<String>): Metadata? {
            val arrayList = ArrayList<Any>()
            for (index in list.indices) {
                val str = list[index]
                val sdkInt = Util.SDK_INT
                // Splits on the first "=" only, so "TITLE=a=b" gives key "TITLE" and value "a=b".
                // An entry without "=" is logged and dropped.
                val split = str.split("=", limit = 2).toTypedArray()
                if (split.size != 2) {
                    Log2.warn("Failed to parse Vorbis comment: $str")
                } else if (split[0] == "METADATA_BLOCK_PICTURE") {
                    try {
                        arrayList.add(
                            PictureFrame.fromPictureBlock(
                                ParsableByteArray(
                                    Base64.decode(
                                        split[1],
                                        0
                                    )
                                )
                            )
                        )
                    } catch (e: RuntimeException) {
                        Log2.warnWithCause("Failed to parse vorbis picture", e)
                    }
                } else {
                    arrayList.add(
                        VorbisComment(
                            split[0],
                            split[1]
                        )
                    )
                }
            }
            return if (arrayList.isEmpty()) {
                null
            } else {
                Metadata(arrayList)
            }
        }

        @JvmStatic
        fun showLoadingIndicator(composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-583878076)
            // With no parameters, skipping is allowed only when the caller passed no flags at all.
            if (changed == 0 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val modifierCompanion = Modifier.Companion
                val dpSide = ConstraintSides.defaultSide
                // The column is fixed at 500 tall and full width. The 100 spacer places the
                // 50-size indicator 100 below the top, horizontally centered.
                val columnModifier = SizeKt.height(modifierCompanion, 500f).then(SizeKt.fillMaxWidth)
                val verticalArrangement = Arrangement.top
                val horizontalAlignment = Alignment.centerHorizontally
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = Columns.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val nodeFactory = LayoutConstants.nodeFactory
                val materializer = LayoutMaterializer.materializerOf(columnModifier)
                if (composerImpl.applier !is Applier) {
                    AppUtils.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, measurePolicy, LayoutConstants.setMeasurePolicy)
                NodeUpdater.set(composerImpl, localMap, LayoutConstants.setCompositionLocalMap)
                val setKeyHash = LayoutConstants.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    NodeHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                NodeHelpers.materialize(0, materializer, ComposableContentSlot(composerImpl), composerImpl, 2058660585)
                val columnScope = ColumnScopeInstance.INSTANCE
                LayoutModifiers.spacer(SizeKt.height(modifierCompanion, 100f), composerImpl)
                AppUtils.LoadingIndicator(50f, 0.0f, composerImpl, 6, 2)
                NodeHelpers.endNodeGroups(composerImpl, false, true, false, false)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope = { restartComposer, _ ->
                    showLoadingIndicator(restartComposer, changed or 1)
                }
            }
        }

        /**
         * Reads the vendor string, a 32-bit little-endian comment count and that many
         * length-prefixed UTF-8 comments, then the framing byte.
         */
        @JvmStatic
        @Throws(ParserException::class)
        fun readCommentHeader(
            packet: ParsableByteArray,
            stripVectorHeader: Boolean,
            throwOnFailure: Boolean
        ): VorbisCommentHeader {
            var index = 0
            // The header check result is not used here. Its failure flag is false, and it runs
            // only when stripVectorHeader is set.
            if (stripVectorHeader) {
                isVorbisIdHeader(3, packet, false)
            }
            // Lengths and the count are unsigned 32-bit little-endian values. The count is kept as
            // a Long, so the Int index is compared against it directly.
            val string = packet.readString(packet.readLittleEndianUnsignedInt().toInt(), TextCharsets.UTF_8)
            val commentCount = packet.readLittleEndianUnsignedInt()
            val entries = ArrayList<String?>()
            while (index < commentCount) {
                entries.add(packet.readString(packet.readLittleEndianUnsignedInt().toInt(), TextCharsets.UTF_8))
                index++
            }
            // When throwOnFailure is false the framing byte is not read at all, so it stays in the
            // packet. When true, a clear low bit throws a malformed-container error.
            if (throwOnFailure && (packet.readUnsignedByte() and 1) == 0) {
                throw ParserException.createForMalformedContainer("framing bit expected to be set", null)
            }
            return VorbisCommentHeader(string, entries.toTypedArray())
        }

        @JvmStatic
        fun showPaymentScreen(
            orderSummaryDataModel: OrderSummaryDataModel,
            paymentMethodDataModel: PaymentMethodDataModel,
            buttonLoadingState: LoadingState,
            termsCheckboxState: CheckboxState,
            onTermsAndConditionIsChecked: Function1<Boolean, Unit>,
            onTermsAndConditionIsClicked: Function0<Unit>,
            onPoliticsIsClicked: Function0<Unit>,
            onSaveCardIsClicked: Function1<Boolean, Unit>,
            onUseRegisteredCardSelected: Function0<Unit>,
            onUseNewCardSelected: Function0<Unit>,
            onCreditCardDeleted: Function0<Unit>,
            onConfirmCreditCardPayment: Function0<Unit>,
            onConfirmGooglePayPayment: Function0<Unit>,
            onCancelOrder: Function0<Unit>,
            composer: Composer,
            changed: Int,
            changed1: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-133826808)
            // Each parameter takes a 3-bit slot; 4 marks changed and 2 unchanged. The composer is
            // only asked when the caller left the slot empty, for example orderSummaryDataModel in
            // bits 1 to 3 (0xe) and the next parameter in 0x70.
            var dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(orderSummaryDataModel)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(paymentMethodDataModel)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changed(buttonLoadingState)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.changed(termsCheckboxState)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onTermsAndConditionIsChecked)) 16384 else 8192)
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onTermsAndConditionIsClicked)) 131072 else 65536)
            }
            if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onPoliticsIsClicked)) 1048576 else 524288)
            }
            if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onSaveCardIsClicked)) 8388608 else 4194304)
            }
            if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onUseRegisteredCardSelected)) 67108864 else 33554432)
            }
            val dirty0 = if ((0x70000000 and changed) == 0) {
                dirty or (if (composerImpl.changedInstance(onUseNewCardSelected)) 536870912 else 268435456)
            } else {
                dirty
            }
            var dirty1 = if ((changed1 and 0xe) == 0) {
                changed1 or (if (composerImpl.changedInstance(onCreditCardDeleted)) 4 else 2)
            } else {
                changed1
            }
            if ((changed1 and 0x70) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onConfirmCreditCardPayment)) 32 else 16)
            }
            if ((changed1 and 0x380) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onConfirmGooglePayPayment)) 256 else 128)
            }
            if ((changed1 and 0x1c00) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onCancelOrder)) 2048 else 1024)
            }
            // Skipping needs every parameter slot in both words to read "unchanged" (2) and bit 0
            // of the first word clear. Ten parameters fill the first word and four fill the
            // second, so a new parameter must go into a free slot of the second word, and both
            // masks must grow with it.
            if ((dirty0 and 0x5b6db6db) == 306783378 && (dirty1 and 0x16db) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val modifierCompanion = Modifier.Companion
                val fillMaxSize = SizeKt.fillMaxSize
                modifierCompanion.then(fillMaxSize)
                // Scrolls vertically over the theme screen background and fills the available
                // size; the scroll state is remembered across recompositions.
                val screenModifier = FoundationModifiers.verticalScroll(
                    FoundationModifiers.background(
                        fillMaxSize,
                        AppTheme.appColors(MaterialTheme.INSTANCE, composerImpl).screenBackground,
                        DisruptionRepositoryApi.rectangleShape
                    ),
                    FoundationModifiers.rememberScrollState(composerImpl)
                )
                composerImpl.startReplaceableGroup(-483455358)
                val verticalArrangement = Arrangement.top
                val horizontalAlignment = Alignment.start
                val measurePolicy = Columns.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val nodeFactory = LayoutConstants.nodeFactory
                val materializer = LayoutMaterializer.materializerOf(screenModifier)
                val applier = composerImpl.applier
                if (applier !is Applier) {
                    AppUtils.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = LayoutConstants.setMeasurePolicy
                NodeUpdater.set(composerImpl, measurePolicy, setMeasurePolicy)
                val setLocalMap = LayoutConstants.setCompositionLocalMap
                NodeUpdater.set(composerImpl, localMap, setLocalMap)
                val setKeyHash = LayoutConstants.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    NodeHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                NodeHelpers.materialize(0, materializer, ComposableContentSlot(composerImpl), composerImpl, 2058660585)
                val columnScope = ColumnScopeInstance.INSTANCE
                PaymentWidgets.stepsHeader(
                    GfAppUtils.stringResource(StringResources2.steps_header_step_2_3, composerImpl),
                    GfAppUtils.stringResource(StringResources2.steps_header_step_2_3_content_description, composerImpl),
                    GfAppUtils.stringResource(StringResources2.steps_header_payment_title, composerImpl),
                    null,
                    composerImpl,
                    0,
                    8
                )
                val dpSide = ConstraintSides.defaultSide
                // Content below the steps header gets 16 horizontal padding; the header itself
                // spans the full width.
                val contentModifier = LayoutModifiers.symmetricPadding(modifierCompanion, 16f, 0.0f, 2)
                composerImpl.startReplaceableGroup(-483455358)
                val contentMeasurePolicy = Columns.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val contentKeyHash = composerImpl.compoundKeyHash
                val contentLocalMap = composerImpl.currentCompositionLocalMap()
                val contentMaterializer = LayoutMaterializer.materializerOf(contentModifier)
                if (applier !is Applier) {
                    AppUtils.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, contentMeasurePolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, contentLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != contentKeyHash) {
                    NodeHelpers.updateCompositeKeyHash(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
                }
                NodeHelpers.materialize(0, contentMaterializer, ComposableContentSlot(composerImpl), composerImpl, 2058660585)
                LayoutModifiers.spacer(SizeKt.height(modifierCompanion, 28f), composerImpl)
                // dirty0 and 0xe is orderSummaryDataModel's slot, already in position 0 for the
                // child's first parameter.
                paymentChoiceSummary(orderSummaryDataModel, null, composerImpl, dirty0 and 0xe, 2)
                val sectionSpacing = 24f
                LayoutModifiers.spacer(SizeKt.height(modifierCompanion, sectionSpacing), composerImpl)
                // Shifting by 9 moves the four slots from termsCheckboxState through
                // onPoliticsIsClicked down to slots 0 to 3, matching ContentScaffold's first four
                // parameters.
                val termsFlags = dirty0 shr 9
                ContentScaffold(
                    termsCheckboxState,
                    onTermsAndConditionIsChecked,
                    onTermsAndConditionIsClicked,
                    onPoliticsIsClicked,
                    null,
                    composerImpl,
                    (termsFlags and 0xe) or (termsFlags and 0x70) or (termsFlags and 0x380) or (termsFlags and 0x1c00),
                    16
                )
                LayoutModifiers.spacer(SizeKt.height(modifierCompanion, sectionSpacing), composerImpl)
                val paymentEnabled = orderSummaryDataModel.paymentEnabled
                // Each child gets its own flag word, rebuilt from our slots in its parameter
                // order. The credit-card and Google Pay confirm slots move up one slot to the
                // child's third and fourth places. Button loading state moves up two slots to the
                // fifth. The save-card, registered-card and new-card slots move down two to the
                // fifth through seventh. Card deletion moves from slot 0 to the eighth. Reordering
                // the arguments without changing these shifts gives the child wrong change
                // information.
                val shiftedDirty1 = dirty1 shl 3
                val shiftedDirty0 = dirty0 shr 6
                showPaymentChoice(
                    paymentMethodDataModel,
                    paymentEnabled,
                    onConfirmCreditCardPayment,
                    onConfirmGooglePayPayment,
                    buttonLoadingState,
                    onSaveCardIsClicked,
                    onUseRegisteredCardSelected,
                    onUseNewCardSelected,
                    onCreditCardDeleted,
                    null,
                    composerImpl,
                    ((dirty0 shr 3) and 0xe) or (shiftedDirty1 and 0x380) or (shiftedDirty1 and 0x1c00) or
                        ((dirty0 shl 6) and 0xe000) or (shiftedDirty0 and 0x70000) or (shiftedDirty0 and 0x380000) or
                        (shiftedDirty0 and 0x1c00000) or ((dirty1 shl 24) and 0xe000000),
                    512
                )
                LayoutModifiers.spacer(SizeKt.height(modifierCompanion, sectionSpacing), composerImpl)
                PaymentWidgets.secondaryButton(
                    null, null, StringResources2.generic_cancel, null, null, null, null, onCancelOrder, null, null,
                    composerImpl,
                    (dirty1 shl 12) and 0x1c00000,
                    891
                )
                LayoutModifiers.spacer(SizeKt.height(modifierCompanion, 20f), composerImpl)
                // These closing calls close the content column and then the outer column, in the
                // reverse order of their opens. Adding or removing a group on either side
                // unbalances the composer.
                composerImpl.end(false)
                composerImpl.end(true)
                NodeHelpers.endNodeGroups(composerImpl, false, false, false, true)
                composerImpl.end(false)
                composerImpl.end(false)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope = { restartComposer, _ ->
                    showPaymentScreen(
                        orderSummaryDataModel,
                        paymentMethodDataModel,
                        buttonLoadingState,
                        termsCheckboxState,
                        onTermsAndConditionIsChecked,
                        onTermsAndConditionIsClicked,
                        onPoliticsIsClicked,
                        onSaveCardIsClicked,
                        onUseRegisteredCardSelected,
                        onUseNewCardSelected,
                        onCreditCardDeleted,
                        onConfirmCreditCardPayment,
                        onConfirmGooglePayPayment,
                        onCancelOrder,
                        restartComposer,
                        changed or 1,
                        changed1
                    )
                }
            }
        }
    }
}
