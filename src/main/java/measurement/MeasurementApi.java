/*
 * Abstract contract of six operations. Each takes a Kotlin Continuation last and returns Object,
 * the shape Kotlin gives suspend functions. EMPTY is one EmptyHolderMeasurement built at class
 * load and shared by all users.
 */
package measurement;

import android.net.Uri;
import android.view.InputEvent;

import kotlin.coroutines.Continuation;

public abstract class MeasurementApi {
    public static final EmptyHolderMeasurement EMPTY = new EmptyHolderMeasurement(0);

    public abstract Object registerSource(EventLogger request, Continuation $completion);

    public abstract Object getStatus(Continuation $completion);

    public abstract Object registerInputEvent(Uri requestUri, InputEvent inputEvent, Continuation $completion);

    public abstract Object registerTrigger(Uri trigger, Continuation $completion);

    public abstract Object registerWebSource(ConnectionStateContinuation request, Continuation $completion);

    public abstract Object registerWebTrigger(DbFileExtractor request, Continuation $completion);
}
