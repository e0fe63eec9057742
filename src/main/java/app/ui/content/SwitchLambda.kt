/*
 * One three-argument lambda class serves several Compose jobs, chosen by kind. These are measuring
 * and placing a child, building remembered modifiers inside a composer, filling lazy-list items,
 * creating callback lambdas and drawing an icon with a label. invoke casts its arguments for the
 * kind and hands off to composeModifier, itemContent or measure, or handles the case inline. Kinds
 * 4 and 3 work as a pair: kind 4 keeps a TextFieldSize and wraps a new kind 3 instance around it,
 * and that instance's measure pass reads the stored minSize. Each composeModifier path closes
 * every replaceable group it opens before returning.
 */
package app.ui.content

import callbacks.Callback
import com.google.android.gms.internal.ads.b80
import app.compose.ComposeUtils
import extensions.Compat
import androidx.compose.ui.text.font.FontFamily.Resolver
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import foundation.Box
import foundation.ConsumedInsetsModifier
import androidx.compose.foundation.layout.InsetsPaddingModifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import foundationtext.MagnifierCenterLambda
import handlerlambdas.HandlerLambda
import handlers.Handler
import headers.StepsHeader
import helpers.ComposeHelpers
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import material.Texts
import measure.MeasureLayouts
import node.ComposeUiNodeSetters
import painters.Painters
import platform.CompositionLocals
import platform.Inspectable
import resources.StringResources
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import selection.MagnifierSizeLambda
import selection.TextFieldMagnifier
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import snapshots.SnapshotStates
import steps.StepContent
import stepsmodel.StepState
import quebec.artm.chrono.R.string as Strings
import suspendlambdas.CallbackLambda
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.TextFieldSize
import ui.Alignments
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import unnamed.LayoutCalls

/** Three-argument lambda whose behaviour is selected by [kind]. */
class SwitchLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Reached for kinds 1, 2, 4 and 5, with kind 5 landing in the else branch. Kinds 1 and 2
     * follow the remember pattern. If the captured value is unchanged and something is stored, the
     * stored modifier is returned. Otherwise a new modifier is built from the captured value and
     * stored.
     */
    fun composeModifier(modifier: Modifier, composer: Composer): Modifier {
        val capturedValue = captured
        when (kind) {
            1 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-1608161351)
                val block = capturedValue as Function1<*, *>
                // The inner group is keyed on the captured function. A different function instance
                // causes a new ConsumedInsetsModifier to be built and stored.
                impl.startReplaceableGroup(1157296644)
                val changed = impl.changed(block)
                var value = impl.rememberedValue()
                if (!changed) {
                    if (value !== ComposerCompanion.Empty) {
                        // The early return still closes both open groups; skipping these ends
                        // would leave the composer's group stack unbalanced.
                        impl.end(false)
                        val result = value as ConsumedInsetsModifier
                        impl.end(false)
                        return result
                    }
                }
                value = ConsumedInsetsModifier(block)
                impl.updateRememberedValue(value)
                impl.end(false)
                val result = value as ConsumedInsetsModifier
                impl.end(false)
                return result
            }
            2 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-1415685722)
                // Same pattern as kind 1, but keyed on the captured WindowInsets and building an
                // InsetsPaddingModifier.
                val insets = capturedValue as WindowInsets
                impl.startReplaceableGroup(1157296644)
                val changed = impl.changed(insets)
                var value = impl.rememberedValue()
                if (!changed) {
                    if (value !== ComposerCompanion.Empty) {
                        impl.end(false)
                        val result = value as InsetsPaddingModifier
                        impl.end(false)
                        return result
                    }
                }
                value = InsetsPaddingModifier(insets)
                impl.updateRememberedValue(value)
                impl.end(false)
                val result = value as InsetsPaddingModifier
                impl.end(false)
                return result
            }
            4 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1582736677)
                // Kind 4 reads density, font resolver and layout direction from composition
                // locals, so a change in any of them reaches the checks below.
                val density = impl.consume(CompositionLocals.LocalDensity) as Density
                val resolver = impl.consume(CompositionLocals.LocalFontFamilyResolver) as Resolver
                val layoutDirection = impl.consume(CompositionLocals.LocalLayoutDirection) as LayoutDirection
                val textStyle = capturedValue as TextStyle
                impl.startReplaceableGroup(511388516)
                // The captured style's defaults are resolved against the layout direction and
                // stored. They are recomputed only when the style or direction changes, or when
                // nothing is stored yet.
                val styleChanged = impl.changed(textStyle) or impl.changed(layoutDirection)
                var resolvedValue = impl.rememberedValue()
                if (!styleChanged) {
                    if (resolvedValue === ComposerCompanion.Empty) {
                        resolvedValue = Compat.resolveDefaults(textStyle, layoutDirection)
                        impl.updateRememberedValue(resolvedValue)
                    }
                } else {
                    resolvedValue = Compat.resolveDefaults(textStyle, layoutDirection)
                    impl.updateRememberedValue(resolvedValue)
                }
                impl.end(false)
                val resolvedStyle = resolvedValue as TextStyle
                impl.startReplaceableGroup(511388516)
                val typefaceChanged = impl.changed(resolver) or impl.changed(resolvedStyle)
                var typefaceValue = impl.rememberedValue()
                // The typeface state is resolved again when the resolver or resolved style
                // changes, or when nothing is stored. A missing weight becomes Normal, a missing
                // font style 0 and a missing synthesis FontSynthesis.All.
                if (typefaceChanged || typefaceValue === ComposerCompanion.Empty) {
                    val spanStyle = resolvedStyle.spanStyle
                    val fontFamily = spanStyle.fontFamily
                    var fontWeight = spanStyle.fontWeight
                    if (fontWeight == null) {
                        fontWeight = FontWeight.Normal
                    }
                    val style = resolvedStyle.spanStyle
                    val fontStyle = style.fontStyle
                    val fontStyleValue: Int
                    if (fontStyle != null) {
                        fontStyleValue = fontStyle.value
                    } else {
                        fontStyleValue = 0
                    }
                    val fontSynthesis = style.fontSynthesis
                    val fontSynthesisValue: Int
                    if (fontSynthesis != null) {
                        fontSynthesisValue = fontSynthesis.value
                    } else {
                        fontSynthesisValue = FontSynthesis.All
                    }
                    typefaceValue = (resolver as FontFamilyResolverImpl).resolve(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue)
                    impl.updateRememberedValue(typefaceValue)
                }
                impl.end(false)
                val typefaceState = typefaceValue as State<*>
                // The TextFieldSize is created once for this slot and then kept. Later passes
                // change its fields in place instead of replacing it, so the kind 3 measure keeps
                // reading the same object.
                impl.startReplaceableGroup(-492369756)
                var sizeValue = impl.rememberedValue()
                if (sizeValue === ComposerCompanion.Empty) {
                    val typeface = typefaceState.value
                    val size = TextFieldSize()
                    sizeValue = size
                    size.layoutDirection = layoutDirection
                    size.density = density
                    size.fontFamilyResolver = resolver
                    size.inputTextStyle = textStyle
                    size.typeface = typeface
                    size.minSize = TextFieldDelegate.computeSizeForDefaultText(textStyle, density, resolver)
                    impl.updateRememberedValue(sizeValue)
                }
                impl.end(false)
                val textFieldSize = sizeValue as TextFieldSize
                val typeface = typefaceState.value
                // A difference in direction, density, resolver, resolved style or typeface updates
                // all five fields and recomputes minSize from the default text. A change to just
                // one input still refreshes everything together.
                if (layoutDirection !== textFieldSize.layoutDirection || density != textFieldSize.density
                        || resolver != textFieldSize.fontFamilyResolver
                        || resolvedStyle != textFieldSize.inputTextStyle || typeface != textFieldSize.typeface) {
                    textFieldSize.layoutDirection = layoutDirection
                    textFieldSize.density = density
                    textFieldSize.fontFamilyResolver = resolver
                    textFieldSize.inputTextStyle = resolvedStyle
                    textFieldSize.typeface = typeface
                    textFieldSize.minSize = TextFieldDelegate.computeSizeForDefaultText(resolvedStyle, density, resolver)
                }
                // The returned modifier wraps a kind 3 SwitchLambda that holds this TextFieldSize.
                val result = androidx.compose.ui.layout.a_2.h(Modifier.Companion, SwitchLambda(textFieldSize, 3))
                impl.end(false)
                return result
            }
            else -> {
                // Kind 5 keeps a mutable IntSize state that starts at zero. The center lambda gets
                // the captured TextFieldSelectionManager and this state.
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1980580247)
                val density = impl.consume(CompositionLocals.LocalDensity) as Density
                impl.startReplaceableGroup(-492369756)
                var sizeValue = impl.rememberedValue()
                val empty = ComposerCompanion.Empty
                if (sizeValue === empty) {
                    sizeValue = SnapshotStates.mutableStateOf(IntSize(0L))
                    impl.updateRememberedValue(sizeValue)
                }
                impl.end(false)
                val magnifierSize = sizeValue as MutableState<*>
                val manager = capturedValue as TextFieldSelectionManager
                val center = MagnifierCenterLambda(3, manager, magnifierSize)
                impl.startReplaceableGroup(-233457119)
                // The size-change lambda is rebuilt only when the state object or the density
                // changes. The center and size-change lambdas then go into a composed modifier on
                // the incoming modifier.
                val changed = impl.changed(magnifierSize) or impl.changed(density)
                var sizeChangedValue = impl.rememberedValue()
                if (changed || sizeChangedValue === empty) {
                    sizeChangedValue = MagnifierSizeLambda(density, magnifierSize, 1)
                    impl.updateRememberedValue(sizeChangedValue)
                }
                val onSizeChanged = sizeChangedValue as Function1<*, *>
                impl.end(false)
                val springSpec = TextFieldMagnifier.MagnifierSpringSpec
                val factory = MagnifierFactoryLambda(center, onSizeChanged)
                val result = ComposeUtils.composed(modifier, Inspectable.NoInspectorInfo, factory)
                impl.end(false)
                return result
            }
        }
    }

    /**
     * Serves kinds 9 and 10 as lazy-list item content. When the changed flags masked by 0x51 equal
     * 16 and the composer is skipping, the whole group is skipped.
     */
    fun itemContent(scope: LazyItemScope, composer: Composer, changed: Int) {
        val capturedValue = captured
        when (kind) {
            9 -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Kind 9 emits one layout node with a top-start box measure policy. Its modifier
                // is built from the captured PaddingValues.
                val paddedModifier = kotlin.collections.a_2.D(capturedValue as PaddingValues, Modifier.Companion)
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(733328855)
                val measurePolicy = Box.rememberBoxMeasurePolicy(Alignments.TopStart, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap()
                val constructor = ComposeUiNodeSetters.Constructor
                val materializer = androidx.compose.ui.layout.a_2.j(paddedModifier)
                // Nodes can only be emitted through an Applier. Otherwise the helper is called and
                // a NullPointerException is thrown.
                if (impl.applier !is Applier) {
                    ComposeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                // While inserting, a new node is created from the constructor; otherwise the
                // existing node is reused.
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                ComposeUtils.set(impl, measurePolicy, ComposeUiNodeSetters.SetMeasurePolicy)
                ComposeUtils.set(impl, localMap, ComposeUiNodeSetters.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash
                // The composite key hash is written only while inserting or when the stored value
                // differs from the current hash.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    LayoutCalls.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                LayoutCalls.startMaterialized(0, materializer, SkippableUpdater(impl), impl, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                Compat.placeholder(null, impl, 0, 1)
                LayoutCalls.endLayout(impl, false, true, false, false)
                return
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Kind 10 shows the step header from three string resources (step label, its
                // content description and the fare-choice title), then the step content for the
                // captured StepState.
                StepsHeader.header(StringResources.stringResource(Strings.steps_header_step_1_3, composer),
                        StringResources.stringResource(Strings.steps_header_step_1_3_content_description, composer),
                        StringResources.stringResource(Strings.steps_header_fare_choice_title, composer), null, composer, 0, 8)
                StepContent.stepContent(capturedValue as StepState, composer, 8)
                return
            }
        }
    }

    /**
     * Kind 0 measures the child with the given constraints and takes the child's size as its own.
     * Kind 3 first raises the minimum constraints to the stored minSize.
     */
    fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        val capturedValue = captured
        when (kind) {
            0 -> {
                val placeable = measurable.measure(constraints)
                b80.B(capturedValue)
                // In a lookahead pass, kind 0 does not lay out: it calls the helper with the
                // child's size and then throws.
                if (scope.isLookingAhead()) {
                    Compat.throwLookaheadUnsupported(placeable.width, placeable.height)
                    throw NullPointerException()
                }
                return MeasureLayouts.layout(scope, placeable.width, placeable.height, PlaceLambda(0, placeable))
            }
            else -> {
                val modifierCompanion = Modifier.Companion
                val fill = androidx.compose.foundation.layout.c_2.a
                val unspecified = Dp.Unspecified
                androidx.compose.foundation.layout.c_2.a(modifierCompanion, unspecified, unspecified)
                // Constrain the child to at least the default text field size.
                val minSize = (capturedValue as TextFieldSize).minSize
                // minSize packs width high and height low, and each is clamped into the incoming
                // min to max range and used as the new minimum. Example: min width 0, max 300 and
                // minSize width 120 give a minimum width of 120, while a minSize width of 400 is
                // cut to 300.
                val placeable = measurable.measure(Constraints.copyDefault(constraints,
                        (minSize shr 32).toInt().coerceIn(Constraints.getMinWidth(constraints), Constraints.getMaxWidth(constraints)), 0,
                        (minSize and 0xffffffffL).toInt().coerceIn(Constraints.getMinHeight(constraints), Constraints.getMaxHeight(constraints)), 0, 10))
                // The layout takes the size of the measured child, so it is never smaller than the
                // clamped minimum.
                return MeasureLayouts.layout(scope, placeable.width, placeable.height, PlaceLambda(7, placeable))
            }
        }
    }

    /**
     * Casts arguments by kind. Kinds 0 and 3 measure. Kinds 1, 2, 4 and 5 take p1 as the modifier
     * and p2 as the composer. Kinds 9 and 10 fill list items. The remaining kinds are handled
     * here.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val kind = kind
        val capturedValue = captured
        when (kind) {
            0 -> return measure(p1 as MeasureScope, p2 as Measurable, (p3 as Constraints).value)
            1 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                return composeModifier(modifier, composer)
            }
            2 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                return composeModifier(modifier, composer)
            }
            3 -> return measure(p1 as MeasureScope, p2 as Measurable, (p3 as Constraints).value)
            4 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                return composeModifier(modifier, composer)
            }
            5 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                return composeModifier(modifier, composer)
            }
            6 -> {
                // Kind 6 acts as a node updater. The captured modifier is materialized with p2's
                // composer, then set on the node through the updater's composer.
                val updaterComposer = (p1 as SkippableUpdater).composer
                val composer = p2 as Composer
                val keyHash = (composer as ComposerImpl).compoundKeyHash
                val materialized = ComposeUtils.materializeModifier(composer, capturedValue as Modifier)
                val impl = updaterComposer as ComposerImpl
                impl.startReplaceableGroup(509942095)
                ComposeUtils.set(impl, materialized, ComposeUiNodeSetters.SetModifier)
                val setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash
                // As in kind 9, the key hash is written only for a new node or a changed hash.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    LayoutCalls.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                impl.end(false)
                return Unit
            }
            7 -> {
                // Kinds 7 and 8 return a new lambda instead of running anything. Kind 7 builds a
                // CallbackLambda with p3 and the captured Callback, and kind 8 builds a
                // HandlerLambda with the captured Handler and p2.
                b80.B(p1)
                val lambda: Lambda<*>
                when (kind) {
                    7 -> lambda = CallbackLambda(20, p3, capturedValue as Callback, null)
                    else -> lambda = HandlerLambda(4, capturedValue as Handler, p2)
                }
                return lambda
            }
            8 -> {
                b80.B(p1)
                val lambda: Lambda<*>
                when (kind) {
                    7 -> lambda = CallbackLambda(20, p3, capturedValue as Callback, null)
                    else -> lambda = HandlerLambda(4, capturedValue as Handler, p2)
                }
                return lambda
            }
            9 -> {
                itemContent(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            10 -> {
                itemContent(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            else -> {
                // Any other kind draws a row: a position icon tinted with a fixed color, a call
                // built on a 4.0f modifier, then a text label in the same color.
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same skip rule as the list items: the row is skipped when the flags report
                // nothing changed and the composer is skipping.
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    Icons.icon(Painters.painterResource(quebec.artm.chrono.R.drawable.ic_position, composer), "", null,
                            androidx.compose.ui.graphics.a_2.c(4278218180L), composer, 3128, 4)
                    val modifierCompanion = Modifier.Companion
                    androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.a_2.l(modifierCompanion, 4.0f), composer)
                    val text = capturedValue as String?
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(1792720144)
                    // The unknown-information string is used only when the captured text is null;
                    // otherwise the captured text is shown.
                    val label = if (text == null) StringResources.stringResource(quebec.artm.chrono.R.string.unknown_information, impl) else text
                    impl.end(false)
                    Texts.text(label, null, androidx.compose.ui.graphics.a_2.c(4278218180L), 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, impl, 384, 0, 131066)
                }
                return Unit
            }
        }
    }
}
