/*
 * Bundles composable bodies that take a scope, a Composer and an Int into one three-argument
 * function object, and kind picks which body runs. Kind 0 places content inside a full-size box
 * for an animated-visibility scope. Kinds 1 and 2 go through rowContent, which draws either an
 * icon or an app-bar action button. Any other kind draws a spaced item card in a lazy list. The
 * first and second fields carry arguments whose types depend on kind, and changed supplies bits
 * that are shifted into the flags of each inner call.
 */
package unnamed

import androidx.compose.foundation.layout.LayoutElements
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.animation.AnimatedVisibilityScope
import app.ui.mapping.TopAppBarData
import app.compose.ComposeUtils
import content.ContentViews
import foundation.BoxKt
import androidx.compose.foundation.layout.RowScope
import items.ListItem
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambdaKt
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.lambda2.IconButtonComponent
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import shared.ApplicationScopeHolder
import topbar.TopBarIconContent
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import widgets.Widgets

class ContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * The only secondary constructor; it fixes kind 0 so that first holds the alignment and second
     * the content.
     */
    constructor(alignment: Alignment, changed: Int, content: Function2<*, *, *>) : this(alignment, content, changed, 0)

    fun rowContent(scope: RowScope, composer: Composer, flags: Int) {
        when (kind) {
            1 -> {
                // When the flags masked by 0x51 equal 16 (for example flags = 0x12 gives 0x10) and
                // the composer is skipping, the group is skipped and nothing is emitted.
                if ((flags and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The icon's flags take changed shr 9 and 0x70 with 8 added, so changed = 0x2000
                // gives 0x10 or 8 = 0x18.
                IconButtonComponent.icon(
                    first as Painter,
                    second as String,
                    null,
                    0L,
                    composer,
                    changed shr 9 and 0x70 or 8,
                    12
                )
            }
            else -> {
                if ((flags and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val appBar = first as TopAppBarData
                // When actionVisible is false, the row is left empty.
                if (appBar.actionVisible) {
                    val onClick = second as Function0<*>
                    val impl = composer as ComposerImpl
                    // The wrapping CallbackLambda is remembered inside a replaceable group. It is
                    // rebuilt only when onClick differs from the last composition or the slot is
                    // still empty, so the button gets the same instance across recompositions. The
                    // group is closed by end before the button is emitted.
                    impl.startReplaceableGroup(1157296644)
                    val callbackChanged = impl.changed(onClick)
                    var remembered = impl.rememberedValue()
                    if (callbackChanged || remembered === Composer.Empty) {
                        remembered = CallbackLambda(onClick, 24)
                        impl.updateRememberedValue(remembered)
                    }
                    impl.end(false)
                    ComposeUtils.iconButton(
                        remembered as Function0<*>,
                        null,
                        false,
                        null,
                        null,
                        ComposableLambdaKt.composableLambda(
                            impl,
                            -1641467885,
                            TopBarIconContent(appBar, onClick, changed, 1)
                        ),
                        impl,
                        196608,
                        30
                    )
                }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            p1 as AnimatedVisibilityScope
            val composer = p2 as Composer
            (p3 as Number).toInt()
            val fillElement = SizeKt.fillMaxSizeElement
            Modifier.then(fillElement)
            val alignment = first as Alignment
            val content = second as Function2<*, *, *>
            val impl = composer as ComposerImpl
            // Box layout node holding the content
            impl.startReplaceableGroup(733328855)
            val measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment, false, impl)
            impl.startReplaceableGroup(-1323940314)
            val keyHash = impl.compoundKeyHash
            val localMap = impl.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val skippableContent = LayoutKt.modifierMaterializerOf(fillElement)
            // Whatever changed holds, this is always 6. The value masked to 0x70 and shifted left
            // by 9 lands only in bits under 0xe000, which share none with 0x1c00. So the
            // materializeAndStart call below receives 6 shr 3 and 0x70 = 0.
            val materializerFlags =
                (((((((changed shr 3) and 0x70) or 6) shl 3) and 0x70) shl 9) and 0x1c00) or 6
            // Without a valid applier no node can be built, so after invalidApplier the call
            // throws instead of going on.
            if (impl.applier !is Applier<*>) {
                Widgets.invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            // A new node is created only while the composer is inserting; on recomposition the
            // existing node is reused.
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            // The measure policy and the resolved locals are applied to the node before its key
            // hash and content.
            ApplicationScopeHolder.set(impl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            ApplicationScopeHolder.set(impl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when the node is new or the remembered value no longer
            // matches it.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                ComposeNodes.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            ComposeNodes.materializeAndStart(
                materializerFlags shr 3 and 0x70,
                skippableContent,
                SkippableUpdater(impl),
                impl,
                2058660585
            )
            // Content flags come from changed shr 9 and 0xe, so changed = 0xC00 gives 6. The two
            // end calls after this close the two replaceable groups opened above, in reverse
            // order.
            ComposeNodes.invokeContentAndEnd(changed shr 9 and 0xe, content, impl, false, true)
            impl.end(false)
            impl.end(false)
            Unit
        }
        1 -> {
            // Kinds 1 and 2 share rowContent, which then tells kind 1 apart from every other kind.
            rowContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
            Unit
        }
        2 -> {
            rowContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
            Unit
        }
        else -> {
            p1 as LazyItemScope
            val composer = p2 as Composer
            val flags = (p3 as Number).toInt()
            // This is the same skip test as in rowContent; the cast in the condition lets
            // skipToGroupEnd be called on composer directly.
            if ((flags and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                // A null item emits nothing; otherwise a spacer of height 24 comes before the
                // card.
                val item = first as ListItem?
                if (item != null) {
                    val onClick = second as Function0<*>
                    LayoutElements.spacer(SizeKt.height(Modifier, 24f), composer)
                    // The card flags combine changed shr 3 and 0xe, 0xc00 and changed shr 6 and
                    // 0x380, so changed = 0x70 gives 0xe or 0xc00 or 0 = 0xc0e.
                    ContentViews.itemCard(
                        item,
                        null,
                        onClick,
                        LayoutElements.padding(SizeKt.fillMaxWidthElement, 16f, 0f, 2),
                        composer,
                        (changed shr 3 and 0xe) or 0xc00 or (changed shr 6 and 0x380),
                        2
                    )
                }
            }
            Unit
        }
    }
}
