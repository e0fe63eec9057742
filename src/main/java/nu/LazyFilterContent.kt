/*
 * Builds the items of a lazy column as a function over LazyListScope, in one of two layouts chosen
 * by which constructor ran. Each constructor sets kind and stores its arguments in shared untyped
 * fields. populate reads kind to cast those fields back to their real types. Kind 0 renders a
 * filter and kind 1 renders one fare row per list entry, reusing the same fields for its
 * callbacks.
 */
package nu

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import dialog.CustomDialog
import dialog.CustomDialogDataModel
import filters.FilterDataModel
import filters.OptionDataModel
import app.ui.pages.FareListItemRow

/**
 * [LazyListScope] content for lazy columns.
 *
 * The [FilterDataModel] constructor emits a header item, one item per option (or an
 * empty-state item when there are no options) and a footer item. The `List<Any?>`
 * constructor emits one fare row per list entry.
 */
class LazyFilterContent : (LazyListScope) -> Unit {
    /**
     * 0 for the filter layout, 1 for the list layout; the real type of every other field depends
     * on it.
     */
    private val kind: Int
    private val filter: Any?
    private val onSelected: (Any?) -> Unit
    private val onShowOptionInfo: (Any?) -> Unit
    /**
     * Holds the dialog model for kind 0 but the main-action callback for kind 1.
     */
    private val dialog: Any?
    private val onAskHelp: Function<Unit>
    private val optionCount: Int

    @Suppress("UNCHECKED_CAST")
    constructor(
        filter: FilterDataModel,
        onSelected: (OptionDataModel) -> Unit,
        onShowOptionInfo: (OptionDataModel) -> Unit,
        optionCount: Int,
        dialog: CustomDialogDataModel?,
        onAskHelp: () -> Unit
    ) {
        this.kind = 0
        this.filter = filter
        // The cast is unchecked because generic types are erased; it holds while only
        // OptionDataModel values reach the callback, which is what the option rows in populate
        // pass.
        this.onSelected = onSelected as (Any?) -> Unit
        this.onShowOptionInfo = onShowOptionInfo as (Any?) -> Unit
        this.optionCount = optionCount
        this.dialog = dialog
        this.onAskHelp = onAskHelp
    }

    constructor(
        items: List<Any?>,
        onItemClick: (Any?) -> Unit,
        onItemLongClick: (Any?) -> Unit,
        onMainActionClick: (Any?) -> Unit,
        onSecondaryActionClick: (Any?) -> Unit,
        messageBoxColumns: Int
    ) {
        this.kind = 1
        this.filter = items
        this.onSelected = onItemClick
        this.onShowOptionInfo = onItemLongClick
        // The two action callbacks are parked in the dialog and onAskHelp fields; populate casts
        // them back to (Any?) -> Unit.
        this.dialog = onMainActionClick
        this.onAskHelp = onSecondaryActionClick
        this.optionCount = messageBoxColumns
    }

    override fun invoke(p1: LazyListScope) {
        if (kind == 0) {
            populate(p1)
        } else {
            populate(p1)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun populate(LazyColumn: LazyListScope) {
        if (kind == 0) {
            val filterData = filter as FilterDataModel
            LazyColumn.item {
                FilterSummary(filterData)
            }
            // With no options one empty-state item replaces the rows, giving three items in all;
            // two options give four.
            if (filterData.options.isEmpty()) {
                LazyColumn.item {
                    EmptyFilterState()
                }
            } else {
                val list = filterData.options
                LazyColumn.items(list) { option ->
                    FilterOptionRow(option, onSelected, onShowOptionInfo)
                }
            }
            // The dialog item is always emitted last, even when dialog is null.
            LazyColumn.item {
                CustomDialog(dialog as CustomDialogDataModel?, onAskHelp as () -> Unit)
            }
        } else {
            val list2 = filter as List<Any?>
            // A list of n entries yields exactly n rows, with no header or dialog item.
            LazyColumn.items(list2) { item ->
                FareListItemRow(
                    item,
                    onSelected,
                    onShowOptionInfo,
                    dialog as (Any?) -> Unit,
                    onAskHelp as (Any?) -> Unit
                )
            }
        }
    }
}
