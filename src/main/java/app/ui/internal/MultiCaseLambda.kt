/*
 * Holds the arguments of one of several composable calls in a single Function2, so the call can be
 * replayed later with the same inputs. caseId picks the target. Each case casts the four untyped
 * slots back to its own parameter types and forwards them with the stored default mask and the
 * stored changed mask, with bit 0 set. The secondary constructors either fix the caseId or let the
 * caller pass it, and they reorder parameters into slots, so each case's casts must match the slot
 * layout its constructor fills. Case 3 is written out inline: it loads an image through Glide into
 * a Box node, remembers the request manager, request, two states and listener, and registers a new
 * instance of itself as its restart block.
 */
package app.ui.internal

import android.content.Context
import appbar.TopAppBarViewModel
import box.BoxLayouts
import button.Buttons
import card.CardComposables
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import core.States
import errors.ComposeErrors
import helpers.ComposeHelpers
import image.DefaultRequestTransform
import image.ImageLoadState
import image.ImageModifiers
import image.ImageStateListener
import image.InitialLoadState
import ui.ralrivio.RalriVioDetailDataModel
import node.ComposeNodeOps
import androidx.compose.ui.graphics.painter.Painter
import app.galsatro.LocalContextKeys
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import ralrivio.RalriVioDetails
import scope.SubcompositionScope
import screen.ScreenConfig
import screen.ScreenContents
import screen.ScreenState
import app.ui.lambda2.SectionConfig
import section.SectionContents
import app.ui.lambda2.SectionModifier
import app.ui.lambda2.SectionState
import selection.SelectableItem
import sheet.BottomSheets
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import updater.Updaters
import app.card.ui.AppUtils

/**
 * Private, so every instance comes from one of the secondary constructors, and each of them fixes
 * or forwards the case and the slot order.
 */
class MultiCaseLambda private constructor(
    val caseId: Int,
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Fixes case 2 and takes the state before the lambda, matching the order in which case 2
     * passes arg1 and then arg0 to ScreenContent.
     */
    constructor(
        arg1: ScreenState?,
        arg0: Function0<*>?,
        arg2: ScreenConfig?,
        arg3: Function2<*, *, *>?,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(2, arg0, arg1, arg2, arg3, changedFlags, defaultFlags)

    /**
     * The caller passes the case explicitly and the slots fill in order; case 3 uses this form
     * with id 3 to build its restart block.
     */
    constructor(
        arg0: Any?,
        arg1: Any?,
        arg2: Any?,
        arg3: Function<*>?,
        changedFlags: Int,
        defaultFlags: Int,
        caseId: Int,
    ) : this(caseId, arg0, arg1, arg2, arg3, changedFlags, defaultFlags)

    /**
     * Puts the leading data argument in slot 2 and the modifier in slot 1; case 5 and the else
     * branch both read this layout.
     */
    constructor(
        arg2: Any?,
        arg0: Function0<*>?,
        arg3: Function0<*>?,
        arg1: Modifier?,
        changedFlags: Int,
        defaultFlags: Int,
        caseId: Int,
    ) : this(caseId, arg0, arg1, arg2, arg3, changedFlags, defaultFlags)

    /**
     * Fixes case 6: the three strings go to slots 0, 2 and 3 and the modifier to slot 1, which is
     * the order CardUi receives them in.
     */
    constructor(
        arg0: String?,
        arg2: String?,
        arg3: String?,
        arg1: Modifier?,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(6, arg0, arg1, arg2, arg3, changedFlags, defaultFlags)

    /**
     * Fixes case 4 and puts the second lambda in slot 3, which case 4 passes second to
     * BottomSheet.
     */
    constructor(
        arg0: TopAppBarViewModel?,
        arg3: Function2<*, *, *>?,
        arg1: Function2<*, *, *>?,
        arg2: Function2<*, *, *>?,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(4, arg0, arg1, arg2, arg3, changedFlags, defaultFlags)

    override fun invoke(composer: Composer, changed: Int) {
        // A caseId that matches no branch, including any value above 6, falls through to the
        // selectable button.
        when (caseId) {
            0 -> AppUtils.ComposeUtils(
                arg0 as Function0<*>?,
                arg1 as Modifier?,
                arg2 as CustomDialogDataModel?,
                arg3 as Function2<*, *, *>?,
                composer,
                AppUtils.updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
            1 -> SectionContents.SectionContent(
                arg0 as SectionState?,
                arg1 as SectionModifier?,
                arg2 as SectionConfig?,
                arg3 as Function2<*, *, *>?,
                composer,
                AppUtils.updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
            2 -> ScreenContents.ScreenContent(
                arg1 as ScreenState?,
                arg0 as Function0<*>?,
                arg2 as ScreenConfig?,
                arg3 as Function2<*, *, *>?,
                composer,
                AppUtils.updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
            3 -> {
                // The model stays untyped and goes to Glide's load without a cast.
                val model = arg0
                var modifier = arg1 as Modifier?
                var requestTransform = arg2 as Function1<Any?, Any?>?
                val content = arg3 as Function3<Any?, Any?, Any?, Any?>
                val flags = AppUtils.updateChangedFlags(changedFlags or 1)
                val defaults = defaultFlags
                // The composer must be a ComposerImpl, because every group call below uses that
                // type's API.
                val impl = composer as ComposerImpl
                // Opens the restart group that endRestartGroup closes at the end of this case.
                impl.startRestartGroup(289486858)
                // Bits 2 and 4 of the default mask mark the modifier and the transform as omitted
                if ((defaults and 2) != 0) {
                    // With defaults = 6 both the modifier and the transform are replaced; with
                    // defaults = 2 only the modifier is.
                    modifier = Modifier.empty
                }
                if ((defaults and 4) != 0) {
                    requestTransform = DefaultRequestTransform.instance as Function1<Any?, Any?>
                }

                // Keeps one RequestManager per Context; it is created again when the context
                // changes or when nothing is remembered yet.
                impl.startReplaceableGroup(1096724416)
                val context = impl.consume(LocalContextKeys.localContext) as Context
                impl.startReplaceableGroup(1157296644)
                val contextChanged = impl.changed(context)
                var requestManager = impl.rememberedValue()
                if (contextChanged || requestManager === ComposerCompanion.Empty) {
                    requestManager = Glide.with(context)
                    impl.updateRememberedValue(requestManager)
                }
                impl.end(false)
                val requests = requestManager as RequestManager
                impl.end(false)

                // The request and both states are rebuilt whenever model, manager or transform change
                impl.startReplaceableGroup(1618982084)
                // Uses or instead of || so that all three changed calls run every time; each call
                // reads a slot, and skipping one would shift the reads that follow.
                val requestChanged = impl.changed(model) or impl.changed(requests) or impl.changed(requestTransform)
                var request = impl.rememberedValue()
                if (requestChanged || request === ComposerCompanion.Empty) {
                    val loaded = requests.load(model)
                    // requestTransform must be non-null here; when bit 4 of defaults is set it has
                    // already been replaced by the default transform.
                    request = requestTransform!!.invoke(loaded) as RequestBuilder<*>
                    impl.updateRememberedValue(request)
                }
                impl.end(false)
                val requestBuilder = request as RequestBuilder<*>

                impl.startReplaceableGroup(1618982084)
                val loadStateChanged = impl.changed(model) or impl.changed(requests) or impl.changed(requestTransform)
                var loadStateValue = impl.rememberedValue()
                if (loadStateChanged || loadStateValue === ComposerCompanion.Empty) {
                    // Each time the inputs change, the load state restarts at InitialLoadState, so
                    // a result from an earlier model does not carry over.
                    loadStateValue = States.mutableStateOf(InitialLoadState.instance)
                    impl.updateRememberedValue(loadStateValue)
                }
                impl.end(false)
                val loadState = loadStateValue as MutableState<Any?>

                impl.startReplaceableGroup(1618982084)
                val painterStateChanged = impl.changed(model) or impl.changed(requests) or impl.changed(requestTransform)
                var painterStateValue = impl.rememberedValue()
                if (painterStateChanged || painterStateValue === ComposerCompanion.Empty) {
                    // The painter starts empty until the listener or the load supplies one.
                    painterStateValue = States.mutableStateOf(null)
                    impl.updateRememberedValue(painterStateValue)
                }
                impl.end(false)
                val painterState = painterStateValue as MutableState<Any?>

                impl.startReplaceableGroup(1618982084)
                val listenerChanged = impl.changed(model) or impl.changed(requests) or impl.changed(requestTransform)
                var listenerValue = impl.rememberedValue()
                if (listenerChanged || listenerValue === ComposerCompanion.Empty) {
                    // The listener holds both new states, so it is rebuilt along with them and
                    // stays bound to the current pair.
                    listenerValue = ImageStateListener(loadState, painterState)
                    impl.updateRememberedValue(listenerValue)
                }
                impl.end(false)
                val listener = listenerValue as ImageStateListener

                // Reading both values during composition subscribes this restart group to their
                // changes, so the scope is rebuilt with fresh snapshots.
                val scope = SubcompositionScope(painterState.value as Painter?, loadState.value as ImageLoadState)
                // The request and the listener are attached to the caller's modifier, and the Box
                // node is materialized with this result.
                val imageModifier = ImageModifiers.imageRequest(
                    modifier, requestBuilder, null, null, null, null, null, null, listener, false, 1662,
                )

                impl.startReplaceableGroup(733328855)
                // The Box lays out its content from the top-start corner.
                val measurePolicy = BoxLayouts.rememberMeasurePolicy(Alignment.topStart, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap()
                val factory = ComposeNodeOps.nodeFactory
                val materializer = androidx.compose.ui.layout.a_2.j(imageModifier)
                if (impl.applier !is Applier) {
                    ComposeErrors.invalidApplier()
                }
                impl.startReusableNode()
                // On first composition a new node is created; on recomposition the existing node
                // is reused.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updaters.set(impl, measurePolicy, ComposeNodeOps.setMeasurePolicy)
                Updaters.set(impl, localMap, ComposeNodeOps.setLocalMap)
                val setKeyHash = ComposeNodeOps.setKeyHash
                // The key hash is written only on insertion or when the remembered value differs
                // from it.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeHelpers.invokeMaterializer(0, materializer, SkippableUpdater(impl), impl, 2058660585)
                // Example: flags = 0x1000 gives (0x1000 shr 6) and 0x70 = 0x40, then or 8 gives
                // 0x48.
                content.invoke(scope, impl, ((flags shr 6) and 0x70) or 8)
                // These four end calls close the node and the Box's groups in the reverse of the
                // order they were opened.
                impl.end(false)
                impl.end(true)
                impl.end(false)
                impl.end(false)
                val recomposeScope = impl.endRestartGroup()
                if (recomposeScope != null) {
                    // The replay block carries the resolved modifier and transform, so
                    // recomposition runs case 3 again with the same content.
                    recomposeScope.block = MultiCaseLambda(model, modifier, requestTransform, content, flags, defaults, 3)
                }
            }
            // Slot 3 is passed before slot 1, matching the case 4 constructor's layout.
            4 -> BottomSheets.BottomSheet(
                arg0 as TopAppBarViewModel?,
                arg3 as Function2<*, *, *>?,
                arg1 as Function2<*, *, *>?,
                arg2 as Function2<*, *, *>?,
                composer,
                AppUtils.updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
            5 -> RalriVioDetails.RalriVioDetail(
                arg2 as RalriVioDetailDataModel?,
                arg0 as Function0<*>?,
                arg3 as Function0<*>?,
                arg1 as Modifier?,
                composer,
                AppUtils.updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
            6 -> CardComposables.CardUi(
                arg0 as String?,
                arg2 as String?,
                arg3 as String?,
                arg1 as Modifier?,
                composer,
                AppUtils.updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
            else -> Buttons.StyledSelectableButton(
                arg2 as SelectableItem?,
                arg0 as Function0<*>?,
                arg3 as Function0<*>?,
                arg1 as Modifier?,
                composer,
                AppUtils.updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
        }
    }
}
