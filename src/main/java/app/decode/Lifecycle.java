/*
 * Contract for an object that can be started and later stopped.
 */
package app.decode;

public interface Lifecycle {
    void start();
    void stop();
}
