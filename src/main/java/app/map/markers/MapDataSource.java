/*
 * Declares suspending load and refresh operations, each taking a Kotlin continuation.
 */
package app.map.markers;

import kotlin.coroutines.Continuation;

public interface MapDataSource {

    Object load(Continuation continuation);

    Object refresh(Continuation continuation);

}
