/*
 * Runs one of seven composable bodies, chosen by caseIndex, and feeds the four stored values to it
 * along with the composer and adjusted change flags. Each secondary constructor fixes caseIndex
 * and places its arguments in the slots that its branch later casts. Case 4 builds its content
 * inline: a terms checkbox, a spacer and acceptance text in a row, and error text under the row
 * when needed. It keeps a remembered state and remembered callbacks in composer groups. Every
 * other case hands off to a single screen or helper function.
 */
package app.ui.lambda2

import RowHelpers
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.ui.layout.LayoutKt
import callbacks.CheckedChangeLambda
import choice.ChoiceComposables
import choicemodel.ChoiceItem
import choicemodel.ChoiceState
import config.PaymentConfig
import descriptions.DescriptionLambda
import helpers.ComposeHelpers
import kotlin.jvm.internal.Lambda
import lambda.LayoutMeasureBlock
import layout.ArrangementValues
import layout.Insets
import layout.RowLayouts
import model.PaymentModel
import node.UiNodeSetters
import payment.PaymentScreens
import recompose.RecomposeScopes
import quebec.artm.chrono.R
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import runtime.StateValueHolder
import screens.TermsScreens
import semantics.SemanticsModifiers
import terms.TermsState
import text.AppUtilsStrings
import app.theme.AppColors
import theme.AppThemeObject
import ui.Alignments
import ui.UiModifier
import updater.UpdaterHelpers

// Several composable lambda bodies share this class; caseIndex selects the body to run.
@Suppress("WeakerAccess")
class ComposeLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val changedFlags: Int,
    val caseIndex: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Builds the else branch (caseIndex 6). function1 goes to second and terms goes to third, so
     * termsList receives list, TermsState, Function1 and Function0 in that order.
     */
    constructor(list: List<*>, terms: TermsState, function: Function1<*, *>, function1: Function0<*>, i: Int) : this(list, function1, terms, function, i, 6)

    /**
     * Builds case 4. first is terms, second is the terms click, third is the checked-change
     * callback and fourth is the policy click. i becomes changedFlags, which renderHeader shifts
     * for acceptTermsText.
     */
    constructor(terms: TermsState, function: Function1<*,*>, i: Int, function1: Function0<*>, function2: Function0<*>) : this(terms, function1, function, function2, i, 4)

    /**
     * Builds case 2. config is stored in third and content in fourth, and branch 2 passes fourth
     * before third, so paymentScaffold still gets model, state, content, config.
     */
    constructor(model: PaymentModel, state: StateValueHolder, content: Function2<*, *, *>, config: PaymentConfig, i: Int) : this(model, state, config, content, i, 2)

    /**
     * Only case 4 uses the flags argument. Every other branch works from the stored changedFlags
     * instead.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (caseIndex) {
            // Bit 0 is set on the stored flags before updateChangedFlags processes them. Cases 2,
            // 3, 5 and else use the same pattern.
            0 -> ComposeHelpers.modalSheetPopup(
                (first as ModalSheetProperties),
                (second as Function0<*>),
                (third as Insets),
                (fourth as Function2<*, *, *>), composer, RecomposeScopes.updateChangedFlags(changedFlags or 1)
            )

            // Unlike the other branches, case 1 sets bit 0 after updateChangedFlags rather than
            // before it.
            1 -> (first as LayoutMeasureBlock).invoke(second,third,fourth,composer, 1 or RecomposeScopes.updateChangedFlags(changedFlags))

            2 -> PaymentScreens.paymentScaffold(
                (first as PaymentModel),
                (second as StateValueHolder),
                (fourth as Function2<*, *, *>),
                (third as PaymentConfig),
                composer, RecomposeScopes.updateChangedFlags(changedFlags or 1)
            )

            3 -> ChoiceComposables.choiceList(
                first as ChoiceState, second as ChoiceItem,
                third as Function1<*, *>,
                fourth as Function1<*, *>, composer, RecomposeScopes.updateChangedFlags(changedFlags or 1)
            )

            4 -> renderHeader(composer,flags)

            5 -> PaymentScreens.paymentActions(
                first as Boolean,
                second as Function0<*>,
                third as Function0<*>,
                fourth as Function0<*>, composer, RecomposeScopes.updateChangedFlags(1 or changedFlags)
            )

            else -> TermsScreens.termsList(
                first as List<*>,
                third as TermsState,
                fourth as Function1<*, *>,
                second as Function0<*>, composer, RecomposeScopes.updateChangedFlags(changedFlags or 1)
            )
        }
    }

    /**
     * Bits 0, 1 and 3 of flags are tested. For example, flags 2 gives 2, and the body is skipped
     * if the composer is skipping. Flags 3 or 10 give a value other than 2, so the body always
     * runs.
     */
    private fun renderHeader(composer: Composer, flags: Int) {
        if ((flags and 0b1011) != 2 || !(composer as ComposerImpl).skipping) {
            (first as TermsState).run {
                val composerImpl = composer as ComposerImpl
                // The state holder is created from accepted only when the slot is empty. Later
                // recompositions reuse the same holder, so a later change to TermsState.accepted
                // does not reset it.
                composerImpl.startReplaceableGroup(-492369756)
                var shouldShowAcceptTerms = composerImpl.rememberedValue()
                if (shouldShowAcceptTerms == Composer.Companion.Empty) {
                    shouldShowAcceptTerms = ComposeHelpers.stateOf(this.accepted)
                    composerImpl.updateRememberedValue(shouldShowAcceptTerms)
                }
                composerImpl.end(false)
                val acceptedState = shouldShowAcceptTerms as StateValueHolder

                val modifier = UiModifier.Empty
                val fillWidth: FillElement = SizeKt.a
                modifier.then(fillWidth)
                val verticalAlignment = Alignments.rowVerticalAlignment
                val horizontalArrangement = ArrangementValues.rowArrangement
                // These casts depend on the slot order set by the caseIndex 4 constructor.
                val onCheckedChange = third as Function1<*, *>
                val onTermsClick = second as Function0<*>
                val onPolicyClick = fourth as Function0<*>

                // Row layout: start the node, apply measure policy and locals, then emit content
                composerImpl.startReplaceableGroup(693286680)
                // The row measure policy is built from the row arrangement and vertical alignment
                // read above.
                val measurePolicy = RowLayouts.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compositeKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val factory = UiNodeSetters.factory
                val materialized = LayoutKt.j(fillWidth)
                // A node can only be emitted with an Applier. If there is none, invalidApplier is
                // called and a NullPointerException is thrown.
                if (composerImpl.applier !is Applier) {
                    TermsScreens.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                // A new node is created through the factory while inserting. Otherwise the
                // existing node at this position is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                // The measure policy and composition locals are written onto the current node.
                UpdaterHelpers.set(composerImpl, measurePolicy, UiNodeSetters.setMeasurePolicy)
                UpdaterHelpers.set(composerImpl, localMap, UiNodeSetters.setLocals)
                val setKeyHash = UiNodeSetters.setKeyHash
                // The key hash is written only on insert or when the remembered value differs from
                // it, which avoids writing the same value again.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    RowHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                RowHelpers.materialize(0, materialized, SkippableUpdater(composerImpl), composerImpl, 2058660585)

                // This text becomes the checkbox content description through the semantics block
                // below.
                val description = AppUtilsStrings.stringResource(R.string.payment_choice_accept_terms_checkbox_content_description, composerImpl)
                val checked = acceptedState.value as Boolean
                val checkedColor = AppThemeObject.colors(MaterialStyle, composerImpl).accentColor
                val uncheckedColor = AppColors.uncheckedColor
                // The checked colour comes from the theme accent and the unchecked colour from
                // AppColors.
                val colors = CheckboxColorDefaults.colors(checkedColor, uncheckedColor, composerImpl)

                // The semantics lambda is rebuilt only when the description text changes.
                // Otherwise the remembered instance is reused.
                composerImpl.startReplaceableGroup(1157296644)
                val descriptionChanged = composerImpl.changed(description)
                var semanticsBlock = composerImpl.rememberedValue()
                if (descriptionChanged || semanticsBlock == Composer.Companion.Empty) {
                    semanticsBlock = DescriptionLambda(description, 12)
                    composerImpl.updateRememberedValue(semanticsBlock)
                }
                composerImpl.end(false)
                val checkboxModifier = SemanticsModifiers.semantics(modifier, false, semanticsBlock as Function1<*, *>)

                composerImpl.startReplaceableGroup(511388516)
                // The non-short-circuit or makes both changed() calls run every time, so the
                // composer reads the same number of slots on each pass. The callback is rebuilt
                // when either acceptedState or onCheckedChange changes.
                val stateChanged = composerImpl.changed(acceptedState) or composerImpl.changed(onCheckedChange)
                var checkedChange = composerImpl.rememberedValue()
                if (stateChanged || checkedChange == Composer.Companion.Empty) {
                    checkedChange = CheckedChangeLambda(acceptedState, onCheckedChange, 3)
                    composerImpl.updateRememberedValue(checkedChange)
                }
                composerImpl.end(false)

                CheckboxComposables.checkbox(checked, checkedChange as Function1<*, *>, checkboxModifier, true, colors, null, composerImpl, 3072, 32)
                val spacing = 8f
                SpacerKt.Spacer(SizeKt.i(modifier, spacing), composerImpl)
                // As an example, changedFlags 0x380 shifted right by 6 is 0xE. Masking that with
                // 0x70 and 0xe passes 0xE to acceptTermsText.
                val shifted = changedFlags shr 6
                PaymentScreens.acceptTermsText(onTermsClick, onPolicyClick, composerImpl, (shifted and 0x70) or (shifted and 0xe))
                // Closes the row node and the groups opened for it above.
                RowHelpers.endRow(composerImpl, false, true, false, false)

                // Error text is added below the row, after the same 8f spacing, only when
                // showError is true.
                if (this.showError) {
                    SpacerKt.Spacer(SizeKt.b(modifier, spacing), composerImpl)
                    TermsScreens.errorText(0, composerImpl, this.error)
                }
            }
        } else composer.skipToGroupEnd()
    }
}
