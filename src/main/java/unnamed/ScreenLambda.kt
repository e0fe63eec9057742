/*
 * Gathers fifteen numbered composable calls and a fallback behind one two-argument function
 * object. When the runtime invokes it with a Composer and an Int, content makes the call chosen by
 * kind. The first, second and third fields hold the captured arguments and are cast back to the
 * types each kind expects, and changed carries flags that most kinds pass on through
 * updateChangedFlags. Kind 0 wraps an animated scale-in around a ContentLambda, and kind 13 builds
 * a constraint layout with a title box and a body column. The secondary constructors create only
 * kinds 0 and 13; every other kind comes from the primary constructor.
 */
package unnamed

import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.LayoutElements
import androidx.compose.ui.layout.LayoutKt
import app.ui.mapping.TopAppBarData
import app.compose.ComposeUtils
import androidx.constraintlayout.compose.ConstraintLayoutScope.ConstrainAsModifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import constraintblocks.TitleConstraints
import androidx.constraintlayout.compose.ConstraintLayoutScope.ConstrainedLayoutReferences
import content.ContentViews
import entries.OptionEntry
import androidx.compose.foundation.layout.Arrangement
import foundation.BoxKt
import foundation.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import kotlin.jvm.internal.Lambda
import unnamed.ComposableLambda
import lambdas.ComposableLambdaKt
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import material.MaterialSurfaces
import material.SurfaceColors
import message.MessageContent
import models.ContentModel
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Owner
import pickers.OptionPickers
import platform.CompositionLocalsKt
import androidx.compose.ui.platform.UriHandler
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import runtime.StateValueHolder
import androidx.compose.runtime.saveable.SaveableStateHolder
import sectiondata.SectionData
import sections.SectionViews
import selection.SelectionHandle
import selection.SelectionOwner
import androidx.compose.foundation.text.selection.SelectionState
import selectionui.SelectionLayouts
import shared.ApplicationScopeHolder
import texts.TextViews
import theme.ThemeSpec
import topbar.RefConstraintLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import web.WebViewState
import widgets.Widgets

class ScreenLambda(
    @JvmField val changed: Int,
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Creates kind 0: first is the visibility state, second the alignment and third the content.
     */
    constructor(
        visibleState: StateValueHolder,
        alignment: Alignment,
        changed: Int,
        content: Function2<*, *, *>
    ) : this(changed, 0, visibleState, alignment, content)

    /**
     * Creates kind 13 with changed fixed at 0; the message supplies the heading, message and
     * detail texts used in the layout.
     */
    constructor(
        scope: ConstraintLayoutScope,
        onDismiss: Function0<*>,
        message: MessageContent
    ) : this(0, 13, scope, onDismiss, message)

    fun content(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                // When the bits under 0xb equal 2 (for example flags = 2 or 6) and the composer is
                // skipping, the group is skipped and nothing is emitted.
                if ((flags and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The state's current value is read and cast to Boolean. The alignment, changed
                // and content are handed to a kind 0 ContentLambda, which composableLambda wraps
                // under a fixed key.
                ApplicationScopeHolder.animatedScaleInTransition(
                    (first as StateValueHolder).getValue() as Boolean,
                    ComposableLambdaKt.composableLambda(
                        composer,
                        540636252,
                        ContentLambda(second as Alignment, changed, third as Function2<*, *, *>)
                    ),
                    composer,
                    48
                )
            }
            // Kinds 1 to 7, 9 to 12, 14 and the fallback only forward: each casts the three fields
            // and sets bit 1 of changed before updateChangedFlags, so changed = 6 becomes
            // updateChangedFlags(7).
            1 -> ApplicationScopeHolder.lazyLayoutPrefetcher(
                first as LazyLayoutPrefetchState,
                second as LazyLayoutItemContentFactory,
                third as SubcomposeLayoutState,
                composer,
                ComposeUtils.updateChangedFlags(1 or changed)
            )
            2 -> (first as LazySaveableStateHolder).saveableStateProvider(
                second,
                third as Function2<*, *, *>,
                composer,
                ComposeUtils.updateChangedFlags(1 or changed)
            )
            3 -> SelectionLayouts.selectionContainer(
                first as Modifier,
                second as SelectionState,
                third as Function2<*, *, *>,
                composer,
                ComposeUtils.updateChangedFlags(1 or changed)
            )
            4 -> SelectionLayouts.selectionProvider(
                first as SelectionOwner,
                second as SelectionHandle,
                third as Function2<*, *, *>,
                composer,
                ComposeUtils.updateChangedFlags(1 or changed)
            )
            // Here the order is reversed: updateChangedFlags is applied to changed first, and bit
            // 1 is set on its result.
            5 -> (first as ComposableLambda).invoke(
                second,
                third,
                composer,
                1 or ComposeUtils.updateChangedFlags(changed)
            )
            6 -> (first as SaveableStateHolder).saveableStateProvider(
                second,
                third as Function2<*, *, *>,
                composer,
                ComposeUtils.updateChangedFlags(1 or changed)
            )
            7 -> CompositionLocalsKt.provideCommonCompositionLocals(
                first as Owner,
                second as UriHandler,
                third as Function2<*, *, *>,
                composer,
                ComposeUtils.updateChangedFlags(1 or changed)
            )
            8 -> {
                // Kind 8 makes its own skip check, and it builds its flags directly from changed
                // instead of using updateChangedFlags: changed = 0x70 gives 0x1c00 or 0x180 =
                // 0x1d80.
                if ((flags and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                MaterialSurfaces.surface(
                    (first as ThemeSpec).shape,
                    null,
                    second as SurfaceColors,
                    third as Function2<*, *, *>,
                    composer,
                    (changed shl 6 and 0x1c00) or 0x180,
                    2
                )
            }
            9 -> Widgets.labeledContent(
                first as ContentModel,
                second as String,
                third as Modifier,
                composer,
                ComposeUtils.updateChangedFlags(1 or changed)
            )
            10 -> ContentViews.appTopBar(
                first as TopAppBarData,
                second as Function0<*>,
                third as Function0<*>,
                composer,
                ComposeUtils.updateChangedFlags(1 or changed)
            )
            11 -> Widgets.webView(
                first as WebViewState,
                second as WebViewClient,
                third as WebChromeClient,
                composer,
                ComposeUtils.updateChangedFlags(1 or changed)
            )
            12 -> OptionPickers.optionList(
                first as OptionEntry,
                second as Function1<*, *>,
                third as Function1<*, *>,
                composer,
                ComposeUtils.updateChangedFlags(1 or changed)
            )
            13 -> {
                // The xor is zero exactly when the bits under 0xb equal 2, so this is the same
                // test as in kinds 0 and 8.
                if (((flags and 0xb) xor 2) == 0) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val scope = first as ConstraintLayoutScope
                // The scope's tasks and helper hash are cleared before any references are made, so
                // each composition rebuilds the constraints from the start. The references object
                // is created only once and then kept on the scope.
                scope.tasks.clear()
                scope.helpersHashCode = 0
                var references = scope.referencesObject
                if (references == null) {
                    references = ConstrainedLayoutReferences(scope)
                    scope.referencesObject = references
                }
                val referenceScope = references.scope as ConstraintLayoutScope
                referenceScope.createRef()
                // Of the three refs created, the second anchors the title and the third the body.
                val titleRef = referenceScope.createRef()
                val bodyRef = referenceScope.createRef()
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1671221271)
                impl.end(false)
                val topStart = Alignment.TopStart
                val paddedModifier = LayoutElements.padding(Modifier, 16f, 0f, 2)
                // The title box carries the padding and then the constraint modifier that binds it
                // to titleRef through TitleConstraints.
                val titleModifier = paddedModifier.then(ConstrainAsModifier(titleRef, TitleConstraints.instance))

                // Box node for the title
                impl.startReplaceableGroup(733328855)
                val boxPolicy = BoxKt.rememberBoxMeasurePolicy(topStart, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val boxKeyHash = impl.compoundKeyHash
                val boxLocals = impl.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val boxContent = LayoutKt.modifierMaterializerOf(titleModifier)
                // The applier test is made once here and reused for the body column.
                val validApplier = impl.applier is Applier<*>
                if (!validApplier) {
                    Widgets.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                // Inserting creates the box node, otherwise the current one is reused. Its measure
                // policy, resolved locals and, when needed, key hash are then set in that order.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                ApplicationScopeHolder.set(impl, boxPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                ApplicationScopeHolder.set(impl, boxLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only when the node is new or the remembered value
                // differs from it.
                if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                    ComposeNodes.setCompositeKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
                }
                ComposeNodes.materializeAndStart(0, boxContent, SkippableUpdater(impl), impl, 2058660585)
                val message = third as MessageContent
                // Only the heading goes into the title box; endGroups then closes the node and the
                // groups opened for it.
                TextViews.titleText(message.heading, null, impl, 0, 2)
                ComposeNodes.endGroups(impl, false, true, false, false)

                // The body's constraint block captures titleRef and is remembered with it as the
                // key. A new RefConstraintLambda is built only when titleRef changes or the slot
                // is empty.
                impl.startReplaceableGroup(1157296644)
                val refChanged = impl.changed(titleRef)
                var block = impl.rememberedValue()
                if (refChanged || block === Composer.Empty) {
                    block = RefConstraintLambda(titleRef, 7)
                    impl.updateRememberedValue(block)
                }
                impl.end(false)
                val constrainBlock = block as Function1<*, *>
                val bodyModifier = ConstrainAsModifier(bodyRef, constrainBlock)
                Modifier.then(bodyModifier)

                // Column node for the body, placed by its constraint
                impl.startReplaceableGroup(-483455358)
                // The column stacks its children from the top and aligns them to the start.
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl)
                impl.startReplaceableGroup(-1323940314)
                val columnKeyHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap
                val columnContent = LayoutKt.modifierMaterializerOf(bodyModifier)
                // Because the flag from the title check is reused, this branch can throw only
                // where that earlier check would already have thrown.
                if (!validApplier) {
                    Widgets.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ApplicationScopeHolder.set(impl, columnPolicy, setMeasurePolicy)
                ApplicationScopeHolder.set(impl, columnLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                    ComposeNodes.setCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                ComposeNodes.materializeAndStart(0, columnContent, SkippableUpdater(impl), impl, 2058660585)
                // The body column holds one bodyText call, which gets the message and detail
                // texts.
                TextViews.bodyText(0, 4, impl, null, message.message, message.detail)
                ComposeNodes.endGroups(impl, false, true, false, false)
            }
            // Kind 14 and the fallback both call into SectionViews, and any kind above 14 reaches
            // sectionActions.
            14 -> SectionViews.sectionContent(
                first as ColumnScope,
                second as Modifier,
                third as SectionData,
                composer,
                ComposeUtils.updateChangedFlags(changed or 1)
            )
            else -> SectionViews.sectionActions(
                first as Function0<*>,
                second as Modifier,
                third as Function0<*>,
                composer,
                ComposeUtils.updateChangedFlags(changed or 1)
            )
        }
    }

    /**
     * The second argument is unboxed from any Number, and the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        content(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }
}
