/*
 * Computes intrinsic min and max widths and heights. Each function wraps children as
 * DefaultIntrinsicChild entries tagged min or max and width or height, and builds constraints from
 * the one known axis. It then measures through an IntrinsicScopeAdapter over the caller's scope
 * and keeps one side of the LayoutResult. Three families share this path: a single child with a
 * LayoutModifierPolicy, a list with a MultiChildPolicy, and a LayoutModifierUiNode through
 * NodeMeasureBlock. readModifierLocal searches ancestor nodes for a ModifierLocalKey value. The
 * remaining functions are standalone arithmetic, hashing, map and string-building steps.
 */
package app.injection

import androidx.compose.ui.node.LayoutNode
import androidx.lifecycle.MutableLiveData
import collection.NodeVector
import constraints.ConstraintsFactory
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Intrinsics
import layout.DefaultIntrinsicChild
import layout.DefaultIntrinsicEntry
import layout.EntryDimension
import layout.EntryMinMax
import layout.IntrinsicChild
import layout.IntrinsicDimension
import layout.IntrinsicMinMaxKind
import layout.IntrinsicScope
import layout.IntrinsicScopeAdapter
import layout.LayoutModifierPolicy
import layout.LayoutResult
import layout.LayoutScope
import layout.MeasurableItem
import layout.MultiChildPolicy
import model.ModelElement
import modifierlocal.ModifierLocalKey
import modifierlocal.ModifierLocalNode
import nodes.DelegatingUiNode
import nodes.LayoutModifierUiNode
import nodes.NodeIntrinsicDimension
import nodes.NodeIntrinsicMinMax
import nodes.NodeMeasureBlock
import nodes.NodeUtils
import timeline.Timeline
import ui.UiNode
import values.PackedValues

/**
 * Equality counts as reached: with endTime 100, a time of 100 returns true and 99 returns false.
 */
inline fun Timeline.isAtOrAfter(time: Long): Boolean {
    return time >= endTime
}

/**
 * Height variants put the given width first in the constraints, with 0 second and 13 third, and
 * read back only height.
 */
fun maxIntrinsicHeightOf(modifier: LayoutModifierPolicy, scope: IntrinsicScope, child: IntrinsicChild, width: Int): Int {
    val measurable = DefaultIntrinsicChild(child, IntrinsicMinMaxKind.Max, IntrinsicDimension.Height, 0)
    val constraints = ConstraintsFactory.create(width, 0, 13)
    return modifier.measure(IntrinsicScopeAdapter(scope, scope.layoutDirection), measurable, constraints).height
}

/**
 * Every element must be an IntrinsicChild or the cast throws ClassCastException. An empty list
 * still calls the policy, just with no entries. Entries keep list order.
 */
fun maxIntrinsicHeightOfAll(policy: MultiChildPolicy, scope: IntrinsicScope, children: List<*>, width: Int): Int {
    val entries = ArrayList<DefaultIntrinsicEntry>(children.size)
    val size = children.size
    for (index in 0 until size) {
        val child = children[index] as IntrinsicChild
        entries.add(DefaultIntrinsicEntry(child, EntryMinMax.Max, EntryDimension.Height))
    }
    val constraints = ConstraintsFactory.create(width, 0, 13)
    return policy.measure(IntrinsicScopeAdapter(scope, scope.layoutDirection), entries, constraints).height
}

/**
 * Node variants wrap the node in a NodeMeasureBlock whose second argument differs per function (0,
 * 1, 2, 3). They pass 1 rather than 0 as the last DefaultIntrinsicChild argument. Otherwise they
 * follow the policy-based path.
 */
fun nodeMaxIntrinsicHeight(node: LayoutModifierUiNode, scope: IntrinsicScope, child: IntrinsicChild, width: Int): Int {
    val measureBlock = NodeMeasureBlock(node, 0)
    val measurable = DefaultIntrinsicChild(child, NodeIntrinsicMinMax.Max, NodeIntrinsicDimension.Height, 1)
    val constraints = ConstraintsFactory.create(width, 0, 13)
    return measureBlock.measure(IntrinsicScopeAdapter(scope, scope.layoutDirection), measurable, constraints).height
}

/**
 * Width variants swap axes: the known height goes second, with 0 first and 7 third, and only width
 * is read back.
 */
fun maxIntrinsicWidthOf(modifier: LayoutModifierPolicy, scope: IntrinsicScope, child: IntrinsicChild, height: Int): Int {
    val measurable = DefaultIntrinsicChild(child, IntrinsicMinMaxKind.Max, IntrinsicDimension.Width, 0)
    val constraints = ConstraintsFactory.create(0, height, 7)
    return modifier.measure(IntrinsicScopeAdapter(scope, scope.layoutDirection), measurable, constraints).width
}

fun maxIntrinsicWidthOfAll(policy: MultiChildPolicy, scope: IntrinsicScope, children: List<*>, height: Int): Int {
    val entries = ArrayList<DefaultIntrinsicEntry>(children.size)
    val size = children.size
    for (index in 0 until size) {
        val child = children[index] as IntrinsicChild
        entries.add(DefaultIntrinsicEntry(child, EntryMinMax.Max, EntryDimension.Width))
    }
    val constraints = ConstraintsFactory.create(0, height, 7)
    return policy.measure(IntrinsicScopeAdapter(scope, scope.layoutDirection), entries, constraints).width
}

fun nodeMaxIntrinsicWidth(node: LayoutModifierUiNode, scope: IntrinsicScope, child: IntrinsicChild, height: Int): Int {
    val measureBlock = NodeMeasureBlock(node, 1)
    val measurable = DefaultIntrinsicChild(child, NodeIntrinsicMinMax.Max, NodeIntrinsicDimension.Width, 1)
    val constraints = ConstraintsFactory.create(0, height, 7)
    return measureBlock.measure(IntrinsicScopeAdapter(scope, scope.layoutDirection), measurable, constraints).width
}

/**
 * Min variants differ from the max ones only in the Min tag on the child; the constraints and the
 * side that is read follow the same height/width split.
 */
fun minIntrinsicHeightOf(modifier: LayoutModifierPolicy, scope: IntrinsicScope, child: IntrinsicChild, width: Int): Int {
    val measurable = DefaultIntrinsicChild(child, IntrinsicMinMaxKind.Min, IntrinsicDimension.Height, 0)
    val constraints = ConstraintsFactory.create(width, 0, 13)
    return modifier.measure(IntrinsicScopeAdapter(scope, scope.layoutDirection), measurable, constraints).height
}

fun minIntrinsicHeightOfAll(policy: MultiChildPolicy, scope: IntrinsicScope, children: List<*>, width: Int): Int {
    val entries = ArrayList<DefaultIntrinsicEntry>(children.size)
    val size = children.size
    for (index in 0 until size) {
        val child = children[index] as IntrinsicChild
        entries.add(DefaultIntrinsicEntry(child, EntryMinMax.Min, EntryDimension.Height))
    }
    val constraints = ConstraintsFactory.create(width, 0, 13)
    return policy.measure(IntrinsicScopeAdapter(scope, scope.layoutDirection), entries, constraints).height
}

fun nodeMinIntrinsicHeight(node: LayoutModifierUiNode, scope: IntrinsicScope, child: IntrinsicChild, width: Int): Int {
    val measureBlock = NodeMeasureBlock(node, 2)
    val measurable = DefaultIntrinsicChild(child, NodeIntrinsicMinMax.Min, NodeIntrinsicDimension.Height, 1)
    val constraints = ConstraintsFactory.create(width, 0, 13)
    return measureBlock.measure(IntrinsicScopeAdapter(scope, scope.layoutDirection), measurable, constraints).height
}

fun minIntrinsicWidthOf(modifier: LayoutModifierPolicy, scope: IntrinsicScope, child: IntrinsicChild, height: Int): Int {
    val measurable = DefaultIntrinsicChild(child, IntrinsicMinMaxKind.Min, IntrinsicDimension.Width, 0)
    val constraints = ConstraintsFactory.create(0, height, 7)
    return modifier.measure(IntrinsicScopeAdapter(scope, scope.layoutDirection), measurable, constraints).width
}

fun minIntrinsicWidthOfAll(policy: MultiChildPolicy, scope: IntrinsicScope, children: List<*>, height: Int): Int {
    val entries = ArrayList<DefaultIntrinsicEntry>(children.size)
    val size = children.size
    for (index in 0 until size) {
        val child = children[index] as IntrinsicChild
        entries.add(DefaultIntrinsicEntry(child, EntryMinMax.Min, EntryDimension.Width))
    }
    val constraints = ConstraintsFactory.create(0, height, 7)
    return policy.measure(IntrinsicScopeAdapter(scope, scope.layoutDirection), entries, constraints).width
}

fun nodeMinIntrinsicWidth(node: LayoutModifierUiNode, scope: IntrinsicScope, child: IntrinsicChild, height: Int): Int {
    val measureBlock = NodeMeasureBlock(node, 3)
    val measurable = DefaultIntrinsicChild(child, NodeIntrinsicMinMax.Min, NodeIntrinsicDimension.Width, 1)
    val constraints = ConstraintsFactory.create(0, height, 7)
    return measureBlock.measure(IntrinsicScopeAdapter(scope, scope.layoutDirection), measurable, constraints).width
}

/**
 * Looks up [local] on the nearest ancestor node that provides it, or returns its default value.
 */
fun readModifierLocal(consumer: ModifierLocalNode, local: ModifierLocalKey): Any? {
    // The consumer must also be a UiNode or this cast throws. An unattached node fails require
    // with IllegalArgumentException before any search starts.
    val self = (consumer as UiNode).node
    val attached = self.isAttached
    require(attached) { "ModifierLocal accessed from an unattached node" }
    check(attached) { "visitAncestors called on an unattached node" }
    // The search starts at the node above the consumer in its own chain, so the consumer's own
    // provided values are never checked.
    var ancestor = self.parent
    var layoutNode: LayoutNode? = NodeUtils.requireLayoutNode(consumer)
    // Climbs layout nodes from the consumer's own toward the root. A layout node whose head
    // reports no 0x20 child kinds is skipped whole.
    while (layoutNode != null) {
        // 0x20 is the kind bit of nodes taking part in the modifier-local lookup
        if ((layoutNode.nodes.head.aggregateChildKindSet and 0x20) != 0) {
            while (ancestor != null) {
                if ((ancestor.kindSet and 0x20) != 0) {
                    var candidate: UiNode? = ancestor
                    var pending: NodeVector? = null
                    // Walks one ancestor and its delegates. A ModifierLocalNode that holds the key
                    // returns its value even when that value is null, because contains is checked
                    // first. A ModifierLocalNode without the key moves on to the pending nodes.
                    while (candidate != null) {
                        if (candidate is ModifierLocalNode) {
                            if (candidate.providedValues.contains(local)) {
                                return candidate.providedValues.get(local)
                            }
                        } else if ((candidate.kindSet and 0x20) != 0 && candidate is DelegatingUiNode) {
                            // Delegates are followed through child links. For example, with
                            // delegates A (bit set), B (unset) and C (set), A first becomes the
                            // candidate; C then raises count to 2, so A and C both go to pending
                            // and are popped in turn. With exactly one match, the loop continues
                            // straight into that delegate.
                            var delegate = candidate.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x20) != 0) {
                                    if (++count == 1) {
                                        candidate = delegate
                                    } else {
                                        if (pending == null) {
                                            // The pending vector starts with room for 16 nodes and
                                            // is created only when a second matching delegate
                                            // turns up.
                                            pending = NodeVector(arrayOfNulls<UiNode>(16))
                                        }
                                        if (candidate != null) {
                                            pending.add(candidate)
                                            candidate = null
                                        }
                                        pending.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        // Reached for non-matching nodes, for providers lacking the key, and for
                        // delegating nodes with zero or several matches; the next node comes from
                        // pending.
                        candidate = NodeUtils.popNode(pending)
                    }
                }
                ancestor = ancestor.parent
            }
        }
        layoutNode = layoutNode.parent
        // Each parent layout node is searched from its tail along parent links.
        ancestor = layoutNode?.nodes?.tail
    }
    // Runs the default factory on every miss; the result is not cached here.
    return local.defaultFactory.invoke()
}

fun layoutWithoutAlignmentLines(
    scope: LayoutScope,
    width: Int,
    height: Int,
    placement: Function1<Any?, Any?>
): LayoutResult {
    // Passes an empty alignment-line map, so the result carries no alignment lines.
    return scope.layout(width, height, emptyMap(), placement)
}

/**
 * Example: value 5, origin 2, scale 3 and offset 1 give (5 - 2) * 3 + 1 = 10.
 */
fun scaleDifference(value: Float, origin: Float, scale: Float, offset: Float): Float {
    return (value - origin) * scale + offset
}

/**
 * Uses the raw bit pattern, so 0.0f and -0.0f give different steps. Int overflow wraps silently.
 */
fun floatHashStep(value: Float, hash: Int, multiplier: Int): Int {
    return (value.toBits() + hash) * multiplier
}

fun hashStep(value: MutableLiveData<*>, hash: Int, multiplier: Int): Int {
    return (value.hashCode() + hash) * multiplier
}

/**
 * Measures once and appends the result; the returned sum does not depend on that measurement.
 */
fun addMeasured(item: MeasurableItem, constraints: Long, results: ArrayList<Any?>, first: Int, second: Int): Int {
    results.add(item.measure(constraints))
    return first + second
}

/**
 * Negative amounts wrap: 5u with -1 turns -1 into 4294967295u, and the sum wraps to 4u.
 */
fun addToUInt(value: UInt, amount: Int): UInt {
    return value + amount.toUInt()
}

/**
 * Uses endInclusive even for an empty range: 5..3 with amount 2 gives 5.
 */
fun endPlus(range: IntRange, amount: Int): Int {
    return range.endInclusive + amount
}

inline fun StringBuilder(str: String): StringBuilder {
    return StringBuilder().append(str)
}

/**
 * Both ends are included; when first is greater than last, the iterator yields nothing.
 */
inline fun intRangeIterator(first: Int, last: Int): IntIterator {
    return IntRange(first, last).iterator()
}

/**
 * Any existing value for key is replaced by the new empty list, which is returned for the caller
 * to fill. In an insertion-ordered LinkedHashMap, a replaced key keeps its position.
 */
fun putNewListInLinkedMap(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    map.put(key, list)
    return list
}

fun putNewListInMap(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    map.put(key, list)
    return list
}

/**
 * Only the first count args are used. copyOf pads with nulls when count exceeds args.size and
 * drops extras when it is smaller; a negative count throws. String.format applies the default
 * locale.
 */
inline fun formatString(args: Array<out Any?>, count: Int, format: String, message: String): String {
    val result = String.format(format, *args.copyOf(count))
    Intrinsics.checkNotNullExpressionValue(result, message)
    return result
}

/**
 * Throws ClassCastException for any non-null argument, compared by identity; null passes.
 */
inline fun assertIsNull(`object`: ModelElement?) {
    if (`object` !== null) throw ClassCastException()
}

inline fun appendLongWithSeparator(time: Long, builder: StringBuilder, str: String) {
    builder.append(PackedValues.format(time))
    builder.append(str)
}

fun appendStrings(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}

fun concatenate(first: String, second: String, third: String): String {
    return first + second + third
}

/**
 * A null message is appended as the text null. The returned string is the whole builder, not only
 * the message.
 */
fun appendMessage(e: Exception, builder: StringBuilder): String {
    builder.append(e.message)
    return builder.toString()
}

/**
 * Example: "w=", 3, ", h=", 4 gives w=3, h=4.
 */
fun joinWithInts(first: String, firstNumber: Int, second: String, secondNumber: Int): String {
    return java.lang.StringBuilder(first).append(firstNumber).append(second).append(secondNumber).toString()
}

fun joinThree(first: String, second: String, third: String): String {
    return java.lang.StringBuilder(first).append(second).append(third).toString()
}

/**
 * The float uses Java's Float text form, so 1.5f with 'x' appends 1.5x after any existing
 * contents.
 */
fun appendFloatAndChar(builder: StringBuilder, value: Float, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/**
 * The list is appended through its toString, such as [1, 2], followed by suffix.
 */
fun appendListAndSuffix(builder: StringBuilder, list: List<*>, suffix: String): String {
    builder.append(list)
    builder.append(suffix)
    return builder.toString()
}

/**
 * Compares with equality rather than identity, but any non-null element still throws
 * ClassCastException.
 */
inline fun assertIsNullElement(`object`: CoroutineContext.Element?) {
    if (`object` != null) throw ClassCastException()
}
