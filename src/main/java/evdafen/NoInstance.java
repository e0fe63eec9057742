/*
 * The int constructor ignores its argument and calls the private constructor.
 */
package evdafen;

public final class NoInstance {
    public NoInstance(int i) {
        this();
    }

    private NoInstance() {}
}
