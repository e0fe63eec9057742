/*
 * Holds a single public value that starts out null; get returns it, or throws
 * IllegalStateException while it is still null.
 */
package app.io2;

public final class Optional2 {
    public Object value;

    private Optional2() {
        value = null;
    }

    public static Optional2 empty() {
        return new Optional2();
    }

    public final Object get() {
        Object result = value;
        if (result == null) throw new IllegalStateException("OptionalStream.get() cannot be called on an absent value");
        return result;
    }

    public Optional2(int unused) {
    }
}
