package app.review;

/**
 * Holds no state; callers outside the class must use the int constructor.
 */
public final class EmptyHolderTwo {
    // The int argument only tells this constructor apart from the private one.
    public EmptyHolderTwo(int i) {
        this();
    }

    private EmptyHolderTwo() {}
}
