/*
 * Renders one of two product list pieces, chosen by kind. Kind 0 draws an expandable item for a
 * card and passes ProductListItems.ExpandableItem a remembered toggle that flips a Boolean state.
 * Any other kind emits a column node holding a buy and cancel ButtonPair. Each call gets a scope,
 * the composer and an Int of change flags, while model, first and second are cast to whatever the
 * chosen branch needs.
 */
package app.ui2

import animation.VisibilityScope
import dialog.CustomDialogDataModel
import app.opus.CardDataModel
import products.list.ProductListScreenState
import app.resources.StringResources2
import app.theme.AppColors
import app.theme.AppTheme
import app.ui3.ListItemScope
import arrangement.Arrangements
import arrangement.ColumnMeasure
import arrangement.ColumnScopeImpl
import components.ActionButtons
import compose.Alignments
import compose.UiModifier
import composeutil.GroupHelpers
import errors.ComposeErrors
import geometry.ShapeConstants
import material.ThemeObject
import node.NodeFactory
import androidx.compose.runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerState
import runtime.NodeApplier
import runtime.StateValueHolder
import runtime.UpdaterScope
import shapes.CornerShapes
import updater.NodeUpdates

/**
 * changed carries the caller's flags, which are shifted into the flags given to ExpandableItem and
 * ButtonPair.
 */
class ProductListItemComposable(
    private val changed: Int,
    private val kind: Int,
    private val model: Any?,
    private val first: Any?,
    private val second: Any?
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                p1 as ListItemScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Skips this item when the masked flags equal 16 and the composer is skipping. For
                // example, flags 18 gives 18 and 0x51 = 16, so the item may skip, while flags 19
                // gives 17, so it is redrawn.
                if ((flags and 0x51) == 16 && (composer as ComposerState).isSkipping()) {
                    (composer as ComposerState).skipGroup()
                } else {
                    val dialogModel = model as CustomDialogDataModel
                    val card = first as CardDataModel
                    val expandedState = second as StateValueHolder<Boolean>
                    val items = ProductListItems.items
                    val expanded = expandedState.value
                    val composerState = composer as ComposerState
                    composerState.startGroup(1157296644)
                    // changed(expandedState) reports whether the holder differs from the one
                    // recorded on the last pass; a different holder forces a new toggle, so it
                    // never closes over an old holder.
                    val stateChanged = composerState.changed(expandedState)
                    var toggle = composerState.rememberedValue()
                    // Remembered toggle, recreated when the expanded state changes
                    if (stateChanged || toggle === ComposerCompanion.empty) {
                        toggle = { expandedState.value = !expandedState.value }
                        composerState.updateRememberedValue(toggle)
                    }
                    composerState.endGroup(false)
                    // The flags argument moves bits 4–6 of changed down to bits 1–3 and always
                    // adds 0x40; for example, changed 0x30 gives (6 and 0xe) or 0x40 = 0x46.
                    ProductListItems.ExpandableItem(
                        dialogModel,
                        card,
                        expanded,
                        toggle as () -> Unit,
                        composerState,
                        changed shr 3 and 0xe or 0x40
                    )
                }
            }
            else -> {
                p1 as VisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val base = UiModifier.Default
                val elevation = 20f
                val defaultShape = ShapeConstants.base
                val shadowColor = AppColors.shadowColor
                // Each modifier value is fed into the next call: base leads to containerModifier,
                // then shapedModifier, then contentModifier, and only contentModifier reaches the
                // column node.
                val containerModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.ui.draw.a_2.h(base, elevation, null, shadowColor, shadowColor, 6), 1
                ).then(androidx.compose.foundation.layout.c_2.a)
                val background = AppTheme.colors(ThemeObject.instance, composer).background
                val cornerRadius = 12f
                val shapedModifier = androidx.compose.foundation.a_2.c(
                    containerModifier,
                    background,
                    CornerShapes.rounded(cornerRadius, cornerRadius)
                )
                val horizontalPadding = 16f
                val contentModifier = androidx.compose.foundation.layout.a_2.o(
                    shapedModifier,
                    horizontalPadding,
                    24f,
                    horizontalPadding,
                    elevation
                )
                // This branch reinterprets the same constructor fields: model must be a
                // ProductListScreenState, and first and second the buy and cancel callbacks; any
                // other types throw ClassCastException.
                val screenState = model as ProductListScreenState
                val onBuy = first as () -> Unit
                val onCancel = second as () -> Unit
                val composerState = composer as ComposerState
                // Column holding the buy and cancel buttons
                composerState.startGroup(-483455358)
                val verticalArrangement = Arrangements.top
                val measurePolicy = ColumnMeasure.columnPolicy(verticalArrangement, Alignments.start, composerState)
                composerState.startGroup(-1323940314)
                val keyHash = composerState.compoundKeyHash
                val locals = composerState.currentLocals()
                val nodeConstructor = NodeFactory.create
                val content = androidx.compose.ui.layout.a_2.j(contentModifier)
                // Emitting a node requires a NodeApplier; otherwise ComposeErrors.invalidApplier
                // is called and a NullPointerException ends composition.
                if (composerState.applier !is NodeApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                composerState.startNode()
                // While inserting, a new node is built with NodeFactory.create; on later passes
                // the existing node is reused.
                if (composerState.inserting) {
                    composerState.createNode(nodeConstructor)
                } else {
                    composerState.useNode()
                }
                NodeUpdates.set(composerState, measurePolicy, NodeFactory.setMeasurePolicy)
                NodeUpdates.set(composerState, locals, NodeFactory.setLocals)
                val setKeyHash = NodeFactory.setKeyHash
                // The key hash setter runs only when inserting or when the remembered value
                // differs from the current compound key hash.
                if (composerState.inserting || composerState.rememberedValue() != keyHash) {
                    GroupHelpers.updateKeyHash(keyHash, composerState, keyHash, setKeyHash)
                }
                GroupHelpers.materialize(0, content, UpdaterScope(composerState), composerState, 2058660585)
                val columnScope = ColumnScopeImpl.instance
                val buyLabel = StringResources2.product_list_buy_button
                val cancelLabel = StringResources2.generic_cancel
                val buttonState = screenState.buyState
                // Flag bits are moved for ButtonPair: bits 16–18 of changed go to 19–21 and bits
                // 13–15 go to 22–24, with 6 always set. For example, changed 0xE000 yields
                // 0x1C00006.
                ActionButtons.ButtonPair(
                    androidx.compose.foundation.layout.a_2.n(base, horizontalPadding, 0f, 2),
                    buyLabel,
                    cancelLabel,
                    null,
                    null,
                    null,
                    onBuy,
                    onCancel,
                    buttonState,
                    null,
                    composerState,
                    (changed shl 3 and 0x380000) or 6 or (changed shl 9 and 0x1c00000),
                    568
                )
                // Runs after ButtonPair so the buttons are emitted while the column opened above
                // is still current.
                GroupHelpers.endGroups(composerState, false, true, false, false)
            }
        }
    }
}
