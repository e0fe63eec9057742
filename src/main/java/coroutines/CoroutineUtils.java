/*
 * Resumes coroutines with a Unit success value through CoroutineResumer, after intercepting the
 * continuation so any ContinuationInterceptor in its context applies. If that resume throws, the
 * failure is passed to a separate completion continuation and then rethrown, so both the
 * completion and the caller see the error.
 */
package coroutines;

import app.coroutines.CoroutineResumer;

import jobs.CoroutineJob;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineUtils {
    /**
     * Only the first continuation is resumed; continuation2 receives a failure only when that
     * resume throws.
     */
    public static final void resumeUnitOrFail(Continuation continuation, Continuation continuation2) {
        try {
            CoroutineResumer.resume(IntrinsicsKt.intercepted(continuation), Result.constructor_impl(Unit.INSTANCE), null);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            continuation2.resumeWith(Result.constructor_impl(ResultKt.createFailure(th)));
            throw th;
        }
    }

    /**
     * Builds a coroutine from function2 with obj as receiver and continuation as completion, then
     * resumes it with Unit to run its first step.
     */
    public static void startCoroutine(Function2 function2, CoroutineJob obj, CoroutineJob continuation) {
        try {
            CoroutineResumer.resume(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, obj, continuation)), Result.constructor_impl(Unit.INSTANCE), null);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(th)));
            throw th;
        }
    }
}
