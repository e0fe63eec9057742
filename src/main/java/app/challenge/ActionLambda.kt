/*
 * Packs many small zero-argument actions into one function object: caseId picks the branch, and
 * owner, payload and extra are cast to whatever that branch needs, so a caseId paired with the
 * wrong arguments throws ClassCastException when invoke runs. invoke handles ids 0 to 3 itself,
 * sends 8 and 9 to buildChainList, and hands every other id to runAction, returning Unit for
 * those. The branches that return a value give a certificate list, a rectangle or null, true, or
 * whatever n0.q_2 returns; the rest run only for their side effects.
 */
package app.challenge

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import android.os.Build
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.View
import com.stripe.android.stripe3ds2.transaction.ChallengeCompletionIntentStarter
import com.stripe.android.stripe3ds2.transaction.ChallengeFlowOutcome
import i2.p1_2
import app.galsatro.h5_2
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Objects
import kotlin.jvm.internal.Lambda
import app.nav.m2_2
import app.ui.lambda2.g3_2
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import kotlinx.coroutines.launch

internal class Content(
    val caseId: Int,
    val owner: Any?,
    val payload: Any?,
    val extra: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * For id 8, if owner's b is null or its a returns null, payload's list is used unchanged;
     * every entry is then cast to X509Certificate, so one entry of another type throws. Any other
     * id, 9 in practice, needs b to be non-null because the !! throws otherwise, and returns a's
     * result directly, passing extra's i.d and the certificates from payload's a().
     */
    fun buildChainList(): List<Certificate> {
        return when (this.caseId) {
            8 -> {
                val cleaner = (owner as en.u_2).b
                val cleaned = cleaner?.a(extra as String, payload as List<Certificate>)
                val certificates = cleaned ?: (payload as List<Certificate>)
                certificates.map { it as X509Certificate }
            }
            else -> {
                val cleaner = (owner as en.u_2).b!!
                val peerCertificates = (payload as en.v0_2).a()
                cleaner.a((extra as en.a_2).i.d, peerCertificates)
            }
        }
    }

    override fun invoke(): Any? {
        return when (this.caseId) {
            0 -> {
                (owner as ChallengeFlow).completionIntent?.let { intent ->
                    (extra as ChallengeCompletionIntentStarter.a_2).start(
                        intent,
                        ChallengeFlowOutcome.RuntimeError
                    )
                }
                Unit
            }
            1 -> {
                val value = (owner as State<*>).value as n0.i_2
                val node = payload as n0.l0_2
                val range = o0.y0_2(node.c.e.value as IntRange, value)
                n0.q_2(node, value, extra as n0.c_2, range)
            }
            2 -> {
                // Stays null, and null is returned, when x0 finds no bounds.
                var rect: s1.g_2? = null
                val node = owner as p0.n_2
                val bounds = p0.n_2.x0(node, payload as g2.f0_2, extra as () -> Any?)
                if (bounds != null) {
                    val coordinator = node.p as k0.t_2
                    val size = coordinator.w
                    // A zero size means the parents have not been placed yet
                    if (d3.r_2.a(size, 0L)) {
                        throw IllegalStateException(
                            "Expected BringIntoViewRequester to not be used before parents are placed."
                        )
                    }
                    val offset = coordinator.A0(coordinator.w, bounds)
                    rect = bounds.g(kr.l_2.i(-s1.e_2.d(offset), -s1.e_2.e(offset)))
                }
                rect
            }
            3 -> {
                // The coroutine is launched only when the check on Expanded returns true, but this
                // branch returns true either way, so the caller cannot tell whether anything was
                // launched.
                if ((owner as SheetState).c.d.invoke(
                        SheetValue.Expanded
                    ) as Boolean
                ) {
                    (payload as kotlinx.coroutines.CoroutineScope).launch(block = g3_2(extra as SheetState, null))
                }
                true
            }
            8 -> {
                buildChainList()
            }
            9 -> {
                buildChainList()
            }
            else -> {
                // runAction returns nothing, so every id routed there yields Unit.
                runAction()
                Unit
            }
        }
    }

    /**
     * Holds the side-effect-only branches for ids 4, 5, 6, 7 and 10; any other id that reaches
     * this method takes the final else branch.
     */
    fun runAction() {
        when (this.caseId) {
            4 -> {
                val delegate = owner as i2.f1_2
                val layoutDelegate = delegate.x
                layoutDelegate.j = 0
                val children = layoutDelegate.a.t()
                val childCount = children.c
                for (index in 0 until childCount) {
                    val child = (children.a[index] as androidx.compose.ui.node.a_2).z.p!!
                    // Each child's h is moved into g and h is set to Int.MAX_VALUE as a
                    // not-yet-set marker; the pass started through payload's g0().b() can write h
                    // again.
                    child.g = child.h
                    child.h = Int.MAX_VALUE
                    // InLayoutBlock is cleared before the pass, so only the pass can set it again.
                    if (child.i == i2.u0_2.InLayoutBlock) {
                        child.i = i2.u0_2.NotUsed
                    }
                }
                // F is called with i2.b1_2.b before the pass and with i2.c1_2.b after all of its
                // steps, so the two calls bracket it.
                delegate.F(i2.b1_2.b)
                val lookahead = delegate.e().K
                // The lookahead flag is copied to each node's y.c.y0() before the pass and set
                // back to false after it; the reset runs only if K is still non-null at that
                // point, and a node whose y0() returns null is skipped.
                if (lookahead != null) {
                    val flag = lookahead.g
                    val nodes = (extra as i2.l1_2).a.m()
                    for (index in 0 until nodes.size) {
                        (nodes[index] as androidx.compose.ui.node.a_2).y.c.y0()?.g = flag
                    }
                }
                (payload as p1_2).g0().b()
                if (delegate.e().K != null) {
                    val nodes = (extra as i2.l1_2).a.m()
                    for (index in 0 until nodes.size) {
                        (nodes[index] as androidx.compose.ui.node.a_2).y.c.y0()?.g = false
                    }
                }
                // Read again after the pass, so the check runs over the child list as it stands at
                // that point.
                val updatedChildren = delegate.x.a.t()
                val updatedCount = updatedChildren.c
                for (index in 0 until updatedCount) {
                    val child = (updatedChildren.a[index] as androidx.compose.ui.node.a_2).z.p!!
                    // Example: g = 3 and h still MAX_VALUE after the pass triggers e0(); h = 1
                    // does not; a child whose g was already MAX_VALUE gets no second e0() because
                    // the two values match.
                    val previous = child.g
                    val current = child.h
                    // Children that were not placed again in this pass
                    if (previous != current && current == Int.MAX_VALUE) {
                        child.e0()
                    }
                }
                delegate.F(i2.c1_2.b)
            }
            5 -> {
                val view: View = owner as j2.a_2
                // Both registrations are undone: the attach-state listener on the view and the
                // listener held in r4.a_2.b(view).a.
                view.removeOnAttachStateChangeListener(payload as x.f_2)
                val listener = extra as h5_2
                r4.a_2.b(view).a.remove(listener)
            }
            6 -> {
                val nodes = owner as List<*>
                val state = payload as j3.l0_2
                val container = extra as j3.c0_2
                // Exactly one entry is added per node, null for a node whose B() is not a j3.y_2,
                // so container.f grows by nodes.size.
                for (index in 0 until nodes.size) {
                    val parentData = (nodes[index] as g2.x0_2).B() as? j3.y_2
                    if (parentData != null) {
                        val scope = j3.o_2(parentData.a.a)
                        // parentData.b fills the scope first; only then is each function it
                        // collected run against state, in collection order.
                        parentData.b.invoke(scope)
                        for (function in scope.b) {
                            function.invoke(state)
                        }
                    }
                    container.f.add(parentData)
                }
            }
            7 -> {
                val handler = payload as m2_2
                val fragment = extra as androidx.fragment.app.FragmentActivity
                for (operation in handler.f.a.value as Iterable<s5.o_2>) {
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Objects.toString(operation)
                        Objects.toString(fragment)
                    }
                    // Each operation goes to handler.b in the order the value iterates them.
                    handler.b(operation)
                }
            }
            10 -> {
                val target = owner as i0.d_2
                val scope = payload as kotlinx.coroutines.CoroutineScope
                val view = extra as View?
                scope.launch(block = gu.p0_2(target, null))

                // launch returns without waiting for the coroutine, so the feedback runs right
                // after it is started; a null view skips only the feedback.
                if (view != null) {
                    // API level 30 and above gets REJECT, older levels get LONG_PRESS.
                    if (Build.VERSION.SDK_INT >= 30) {
                        view.performHapticFeedback(HapticFeedbackConstants.REJECT)
                    } else {
                        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    }
                }
            }
            else -> {
                (extra as MutableState<Boolean>).value = true
                (owner as (Any?) -> Any?).invoke((payload as mu.r_2).a)
            }
        }
    }
}
