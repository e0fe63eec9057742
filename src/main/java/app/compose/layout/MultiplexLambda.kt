/*
 * Packs many small two-argument callbacks into one class, so the same type can stand for alignment
 * math, drag forwarding, modifier folding, composable rendering, bottom sheet actions, fragment
 * results and snapshot change notification. The constructor fixes a kind and a captured target,
 * and invoke chooses its body from the kind and casts target to the type that body expects. Kinds
 * 0 and 1 go through resolveLength, and kinds 4, 5 and 7 go through handleChanges, which switches
 * on the same kind again. A kind of 11 or more falls to the last branch. Each body casts its
 * arguments without checking, so pairing a kind with the wrong target or argument types fails with
 * a ClassCastException.
 */
package app.compose.layout

import android.content.Intent
import android.os.Bundle
import callbacks.IndexedAction
import collections.IdentitySet
import com.google.android.gms.internal.ads.b80
import composition.Materializer
import contact.ContactChoice
import content.ComposableContent
import ui.bottomsheet.ErrorType
import flex.CarPlateTask
import geometry.OffsetValue
import gestures.DragController
import app.navigation.ResetToReadCardInstructionFromTask
import observation.ChannelSink
import opus.ActionItemMappings
import opus.CardStatusInfoTask
import opus.ExtraActionTask
import app.ui.mapping.OpusBaseFragment
import quebec.artm.chrono.ticketing.ui.opus.common.compose.BottomSheetActionItem
import quebec.artm.chrono.ui.meltario.flex.detail.TordeZaFragment
import runtime.ComposeErrors
import androidx.compose.runtime.Composer
import runtime.DefaultComposer
import runtime.RecomposerImpl
import runtime.RecomposerState
import snapshot.ObserverRegistry
import snapshot.ScopedStateRecord
import tasks.Launchers
import ui.ComposedElement
import ui.HorizontalAlignmentImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier.Element
import ui.VerticalAlignmentImpl
import unit.Direction
import unit.PackedOffset
import unit.PackedSize
import util.IntPairs
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda

/**
 * Two-argument lambda holding several bodies in one class; [kind] selects which body runs
 * and [target] is the value that body captured.
 */
class MultiplexLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The return type differs by kind: a PackedOffset, a Modifier, null, or Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {

        return when (kind) {

            // The first argument is a packed size and the second a layout direction. resolveLength
            // turns them into one packed Long, which is wrapped as an offset.
            0, 1 -> {

                val length: Long = resolveLength((first as PackedSize).packedValue, second as Direction)
                PackedOffset(length)
            }

            2 -> {

                b80.B(target)
                null
            }

            // The second argument's packed offset is passed to the target's onDrag. The first
            // argument is ignored.
            3 -> {

                (target as DragController).onDrag((second as OffsetValue).packedValue)
                Unit
            }

            // The first argument is the set of changed objects and the second is ignored.
            // handleChanges picks the receiver by kind, and kind 7 takes its else branch.
            4, 5, 7 -> {

                this.handleChanges(first as Set<*>)
                Unit
            }

            // The target is called as a one-argument function with the first argument. Its result
            // is discarded.
            6 -> {

                (target as (Any?) -> Any?).invoke(first)
                Unit
            }

            // Works as a fold step over a modifier chain. The first argument is the accumulated
            // modifier and the second is the next element. A ComposedElement is replaced by
            // calling its factory on Modifier.base with the target composer and 0, then
            // materializing the result. Any other element is appended unchanged.
            8 -> {

                val modifier = first as Modifier
                var element: Modifier = second as Element
                if (element is ComposedElement) {
                    val factory = element.factory as Modifier.(Composer, Int) -> Modifier
                    val composer = target as Composer
                    element = Materializer.materialize(
                        composer,
                        factory(Modifier.base, composer, 0)
                    )
                }
                modifier.then(element)
            }

            9 -> {

                val composer = first as Composer
                val changed = second as Number
                // 0xb keeps bits 0, 1 and 3 of the changed flags. For example, changed = 2 gives 2
                // and 0xb = 2, so the group is skipped if the composer is skipping. Changed = 3
                // gives 3, so the content always renders, with 8 as its own changed flag.
                if ((changed.toInt() and 0xb) == 2 && (composer as DefaultComposer).isSkipping()) {
                    (composer as DefaultComposer).skipToGroupEnd()
                } else {
                    (target as ComposableContent).render(composer, 8)
                }
                Unit
            }

            10 -> {

                // Handles a click on a bottom sheet action item while an error of the given type
                // is shown.
                val item = first as BottomSheetActionItem
                val id = second as ErrorType
                // Maps each action item to the branch number used below.
                val mapping =
                    ActionItemMappings.`$SwitchMap$quebec$artm$chrono$ticketing$ui$opus$common$compose$BottomSheetActionItem`
                // Mapped values 4 and 5 act the same for every error type. Every other value is
                // interpreted by the error type below.
                when (mapping[item.ordinal]) {
                    4 -> (target as OpusBaseFragment).finishAffinity()

                    5 -> {

                        val fragment = target as OpusBaseFragment
                        Launchers.launch(fragment, null, null, ExtraActionTask(fragment, null), 3)
                    }

                    else -> when (id) {
                        // Within each error type, the mapped value is read again. The same value
                        // can therefore mean different actions: 1 opens NFC settings here but
                        // finishes the affinity under NFC_OFFLINE.
                        ErrorType.NFC_DISABLED -> {

                            when (mapping[item.ordinal]) {
                                1 -> {

                                    (target as OpusBaseFragment).startActivity(Intent("android.settings.NFC_SETTINGS"))
                                }

                                2 -> {

                                    (target as OpusBaseFragment).finishAffinity()
                                }
                            }
                        }

                        ErrorType.NFC_DISABLED_IN_READING_MODE -> {

                            when (mapping[item.ordinal]) {
                                1 -> {

                                    val fragment = target as OpusBaseFragment
                                    fragment.startActivity(Intent("android.settings.NFC_SETTINGS"))
                                    // In reading mode, opening the settings is also followed by
                                    // stepping back through the navigator, if one exists.
                                    fragment.getNavigator()?.retour()
                                }

                                2 -> {

                                    (target as OpusBaseFragment).finishAffinity()
                                }
                            }
                        }

                        ErrorType.NFC_OFFLINE -> {

                            when (mapping[item.ordinal]) {
                                1 -> {

                                    (target as OpusBaseFragment).finishAffinity()
                                }
                            }
                        }

                        ErrorType.NFC_UNAVAILABLE -> {

                            when (mapping[item.ordinal]) {
                                1 -> {

                                    (target as OpusBaseFragment).finishAffinity()
                                }
                            }
                        }

                        ErrorType.OPUS_LOST_CONNECTION -> {

                            when (mapping[item.ordinal]) {
                                1 -> {

                                    (target as OpusBaseFragment).getNavigator()?.retour()
                                }

                                2 -> {

                                    (target as OpusBaseFragment).finishAffinity()
                                }
                            }
                        }

                        ErrorType.CARD_STATUS_INFO -> {

                            when (mapping[item.ordinal]) {
                                3 -> {

                                    val fragment = target as OpusBaseFragment
                                    Launchers.launch(fragment, null, null, CardStatusInfoTask(fragment, null), 3)
                                }
                            }
                        }

                        ErrorType.OPUS_GENERIC_ERROR -> {

                            when (mapping[item.ordinal]) {
                                1 -> {

                                    (target as OpusBaseFragment).getNavigator()?.retour()
                                }

                                2 -> {

                                    (target as OpusBaseFragment).finishAffinity()
                                }

                                3 -> {

                                    (target as OpusBaseFragment).finishWithResult(ContactChoice.OPUS_TECH_ASSISTANCE)
                                }
                            }
                        }

                        // Both transaction outcomes share the same actions. Values 1 and 2 both
                        // finish the affinity.
                        ErrorType.OPUS_TRANSACTION_FAILED, ErrorType.OPUS_TRANSACTION_CANCELLED -> {

                            when (mapping[item.ordinal]) {
                                1 -> {

                                    (target as OpusBaseFragment).finishAffinity()
                                }

                                2 -> {

                                    (target as OpusBaseFragment).finishAffinity()
                                }

                                3 -> {

                                    (target as OpusBaseFragment).finishWithResult(ContactChoice.OPUS_PURCHASE_ERROR)
                                }
                            }
                        }

                        ErrorType.OPUS_APPLICATION_UNKNOWN -> {

                            when (mapping[item.ordinal]) {
                                1 -> {

                                    (target as OpusBaseFragment).getNavigator()?.retour()
                                }

                                2 -> {

                                    (target as OpusBaseFragment).finishAffinity()
                                }
                            }
                        }

                        ErrorType.OPUS_CARD_CHANGED -> {

                            when (mapping[item.ordinal]) {
                                1 -> {

                                    (target as OpusBaseFragment).getNavigator()?.retour()
                                }

                                2 -> {

                                    (target as OpusBaseFragment).finishAffinity()
                                }
                            }
                        }

                        ErrorType.OPUS_PAYMENT_GENERIC_ERROR -> {

                            when (mapping[item.ordinal]) {
                                2 -> {

                                    (target as OpusBaseFragment).finishAffinity()
                                }

                                3 -> {

                                    (target as OpusBaseFragment).finishWithResult(ContactChoice.OPUS_PURCHASE_ERROR)
                                }
                            }
                        }

                        ErrorType.OPUS_READING_ERROR_AFTER_LOADING -> {

                            when (mapping[item.ordinal]) {
                                1 -> {

                                    (target as OpusBaseFragment).navigate(ResetToReadCardInstructionFromTask(0))
                                }
                            }
                        }

                        else -> {}
                    }
                }
                Unit
            }

            else -> {

                // Reached for any kind above 10. The second argument is a result bundle and the
                // first is ignored. A car plate task is launched on the fragment's view model only
                // when the bundle holds a plate string.
                val bundle = second as Bundle
                val plate = bundle.getString("meltario_plate_number_result")
                if (plate != null) {

                    val viewModel = (target as TordeZaFragment).tordeZaViewModel
                    Launchers.launch(viewModel, null, null, CarPlateTask(viewModel, plate, null), 3)
                }
                Unit
            }
        }
    }

    /**
     * Routes a set of changed objects by kind: 4 feeds a recomposer, 5 forwards to a channel sink,
     * and any other kind queues the set on an observer registry.
     */
    fun handleChanges(changes: Set<*>) {

        when (kind) {
            // Changed objects are collected under stateLock. The continuation is taken inside the
            // lock but resumed after it is released, so resumed code never runs while the lock is
            // held.
            4 -> {

                val recomposer = target as RecomposerImpl
                var continuation: Continuation<Unit>? = null
                synchronized(recomposer.stateLock) {
                    // When the recomposer is below Idle, the whole set is dropped and nothing is
                    // resumed.
                    if (recomposer.state.value >= RecomposerState.Idle) {
                        // An IdentitySet is read by index over its backing array, up to its size.
                        // Any other set is iterated normally. Both paths apply the same filter.
                        if (changes is IdentitySet<*>) {
                            val values = changes.values
                            val size = changes.size
                            for (index in 0 until size) {
                                val value = values[index] as Any
                                // Scoped state records that do not report isReadIn(1) are skipped.
                                // Every other value is recorded as changed.
                                if (value is ScopedStateRecord && !value.isReadIn(1)) {
                                    continue
                                }
                                recomposer.changedObjects.add(value)
                            }
                        } else {
                            for (value in changes) {
                                if (value is ScopedStateRecord && !value.isReadIn(1)) {
                                    continue
                                }
                                recomposer.changedObjects.add(value)
                            }
                        }
                        continuation = recomposer.takeContinuation()
                    }
                }
                continuation?.resume(Unit)
            }

            5 -> {
                val sink = (target as ChannelSink)
                sink.notifyChanges(changes)
            }

            else -> {

                // pendingChanges holds null, a single Set, or a List of sets. For example, null
                // becomes changes, a set S1 becomes [S1, changes], and [S1, S2] becomes [S1, S2,
                // changes]. Any other value raises an error.
                val registry = (target as ObserverRegistry)
                val pending = registry.pendingChanges
                while (true) {

                    val current: Any? = pending.get()
                    val updated: Collection<*> = when (current) {
                        null -> changes
                        is Set<*> -> listOf(current, changes)
                        is List<*> -> current + listOf(changes)
                        else -> {
                            ComposeErrors.raise("Unexpected notification")
                            throw NullPointerException()
                        }
                    }
                    // Retry the swap while no other thread has replaced the value in between.
                    do {
                        // After a successful swap, the executor is handed IndexedAction(registry,
                        // 20) only if drainChanges returns true. If the swap fails, the loop
                        // retries with the same update while the value is still the one read.
                        // Otherwise the outer loop rebuilds the update from the newer value.
                        if (pending.compareAndSet(current, updated)) {
                            if (ObserverRegistry.drainChanges(registry)) {
                                registry.onChangedExecutor.invoke(IndexedAction(registry, 20))
                            }
                            return
                        }
                    } while (pending.get() === current)
                }
            }
        }
    }

    /**
     * Kind 0 aligns only the low 32 bits of the packed length vertically from 0, and packs the
     * result as the second value with 0 as the first. For example, low bits of 100 give pack(0,
     * align(0, 100)). Every other kind passes the full packed value and the direction to the
     * horizontal alignment.
     */
    fun resolveLength(length: Long, direction: Direction): Long {

        return when (kind) {
            0 -> IntPairs.pack(
                0,
                (target as VerticalAlignmentImpl).align(0, (length and 0xffffffffL).toInt())
            )

            else -> (target as HorizontalAlignmentImpl).align(
                0L,
                length,
                direction
            )
        }
    }
}
