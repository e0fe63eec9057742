package app.review;

/**
 * Holds no state; the no-argument constructor is reachable only through the int one.
 */
public final class EmptyHolderThree {
    // The int argument only tells this constructor apart from the private one.
    public EmptyHolderThree(int i) {
        this();
    }

    private EmptyHolderThree() { }
}
