/*
 * Single-method factory whose create call yields a Lifecycle object.
 */
package app.decode;

public interface Factory {
    Lifecycle create();
}
