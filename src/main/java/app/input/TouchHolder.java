/*
 * Keeps the current input source in a StateHolder from StateFactory.mutableStateOf, seeded with
 * the constructor's int wrapped as an InputSource; onChange is a public mutable field that starts
 * null.
 */
package app.input;

import app.galsatro.CustomLocationClickListener;

import app.state.StateFactory;
import app.state.StateHolder;

import kotlin.jvm.functions.Function1;

public final class TouchHolder implements InputCallback {
    public final StateHolder touchState;
    public Function1 onChange;

    public TouchHolder(int initialSource, CustomLocationClickListener listener) {
        InputSource initial = new InputSource(initialSource);
        StateHolder state = StateFactory.mutableStateOf(initial);
        this.touchState = state;
    }
}
