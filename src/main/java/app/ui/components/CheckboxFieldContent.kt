/*
 * Builds a checkbox row with three parts: a checkbox whose value lives in a MutableState held in a
 * composer slot, an 8f gap, and a label marked as a heading, followed by the error message when
 * state.isError is set. Taps go to a handler that r0.o_2 builds from that MutableState and
 * onStateChanged. Both that handler and the semantics block are cached in composer slots.
 */
package app.ui.components

import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.c_2
import app.card.ui.AppUtils
import app.card.ui.AppUtils as AppUtilsGf
import androidx.compose.runtime.mutableStateOf
import overscroll.m1_2
import app.compose.layout.d3_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import unnamed.Outlines
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.Updater
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CheckboxDefaults
import app.theme.AppColors
import app.theme.AppTheme
import androidx.compose.ui.unit.sp

/**
 * Row with a checkbox, its label and, when [state] reports an error, the error message.
 */
class CheckboxFieldContent(
    val modifier: n1.o_2,
    val state: CheckboxState,
    val errorText: Int,
    changed: Int,
    val onStateChanged: (Boolean) -> Unit,
    val defaultFlags: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * Runs in a fixed order: state slot, row node, checkbox, label, then the optional error. Each
     * of impl.W(-492369756), impl.W(1157296644) and impl.W(511388516) is paired with a later
     * impl.t(false).
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Nothing changed and skipping is allowed
        if ((changed and 0xb) == 2) {
            // The 0xb mask keeps bits 0, 1 and 3. For example, changed = 6 gives 2 and may skip,
            // while changed = 3 gives 3 and always runs.
            val skipped = composer
            if (skipped.skipping) {
                skipped.skipToGroupEnd()
                return
            }
        }
        val impl = composer

        // Remembered checked state, seeded from the initial state
        impl.W(-492369756)
        var remembered = impl.M()
        val empty = a1.p_2.b
        // state.isChecked is read only on this branch, when the slot holds a1.p_2.b. Otherwise the
        // MutableState already stored in the slot is reused.
        if (remembered == empty) {
            remembered = mutableStateOf(state.isChecked)
            impl.f0(remembered)
        }
        impl.t(false)
        val checkedState = remembered as MutableState

        // Row node setup
        val rowModifier = c_2.l(modifier, null, 3)
        val verticalAlignment = n1.a_2.h
        impl.W(693286680)
        val measurePolicy = d3_2.a(m0.o_2.b, verticalAlignment, impl)
        impl.W(-1323940314)
        val compositeKeyHash = impl.Q
        val localMap = impl.o()
        val nodeFactory = i2.o_2.b
        val content = androidx.compose.ui.layout.a_2.j(rowModifier)
        if (impl.b !is a1.f_2) {
            AppUtils.invalidApplier()
        }
        impl.Z()
        if (impl.P) {
            impl.n(nodeFactory)
        } else {
            impl.i0()
        }
        Updater(impl).set(measurePolicy, i2.o_2.e)
        Updater(impl).set(localMap, i2.o_2.d)
        val setCompositeKeyHash = i2.o_2.f
        if (impl.P || impl.M() != compositeKeyHash) {
            Outlines.applyCompositeKeyHash(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
        }
        Outlines.invokeMaterializer(0, content, SkippableUpdater(impl), impl, 2058660585)

        // Checkbox
        val contentDescription = AppUtilsGf.stringResource(errorText, impl)
        // The checkbox value comes from checkedState, not directly from state, and the cast
        // expects the stored value to be a Boolean.
        val isChecked = checkedState.value as Boolean
        // The checked color comes from the app scheme's checkboxAccent, and the unchecked color is
        // the fixed AppColors.checkboxUnchecked.
        val colors = CheckboxDefaults.colors(AppTheme.getColorScheme(MaterialTheme, impl).checkboxAccent, AppColors.checkboxUnchecked, impl)
        val modifierCompanion = n1.o_2.a
        impl.W(1157296644)
        // The description string is looked up from the errorText resource id. m1_2 is rebuilt only
        // when impl.g returns true for it or the slot holds a1.p_2.b.
        val descriptionChanged = impl.g(contentDescription)
        var semanticsBlock = impl.M()
        if (descriptionChanged || semanticsBlock == empty) {
            semanticsBlock = m1_2(contentDescription, 5)
            impl.f0(semanticsBlock)
        }
        impl.t(false)
        val checkboxModifier = o2.q_2.a(modifierCompanion, false, semanticsBlock as (SemanticsPropertyReceiver) -> Unit)
        impl.W(511388516)
        val stateChanged = impl.g(checkedState)
        val callback = onStateChanged
        // Kotlin's Boolean or evaluates both sides, so impl.g is called for callback even when
        // stateChanged is already true.
        val anyChanged = stateChanged or impl.g(callback)
        var onCheckedChange = impl.M()
        if (anyChanged || onCheckedChange == empty) {
            // Checkbox receives this handler built from checkedState and callback, not
            // onStateChanged itself.
            onCheckedChange = r0.o_2(checkedState, callback, 2)
            impl.f0(onCheckedChange)
        }
        impl.t(false)
        Checkbox(isChecked, onCheckedChange as (Boolean) -> Unit, checkboxModifier, false, colors, null, impl, 0, 40)

        // Label
        val spacing = 8f
        // The same 8f spacing goes to c_2.i here, between checkbox and label, and to c_2.b before
        // the error message.
        androidx.compose.foundation.layout.a_2.c(c_2.i(modifierCompanion, spacing), impl)
        // The label text comes from the defaultFlags resource id, and SemanticsLambda marks it as
        // a heading.
        val label = AppUtilsGf.stringResource(defaultFlags, impl)
        val fontSize = 13.sp
        val fontWeight = FontWeight(600)
        val textAlign = b3.w_2.g
        val labelColor = AppTheme.getColorScheme(MaterialTheme, impl).secondary
        AppUtils.StyledText(
            label, o2.q_2.a(modifierCompanion, false, SemanticsLambda), fontSize, 0L, 0L, fontWeight, textAlign,
            labelColor, 0, 0, null, impl, 196992, 0, 1816
        )
        Outlines.endNodeGroups(impl, false, true, false, false)

        // When isError is false nothing follows the row and errorMessage is never read.
        if (state.isError) {
            androidx.compose.foundation.layout.a_2.c(c_2.b(modifierCompanion, spacing), impl)
            AppUtils.showErrorMessage(0, impl, state.errorMessage)
        }
    }
}
