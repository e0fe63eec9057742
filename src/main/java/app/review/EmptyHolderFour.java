package app.review;

/**
 * Holds no state; instances come only from the public int constructor.
 */
public final class EmptyHolderFour {
    // The int argument only tells this constructor apart from the private one.
    public EmptyHolderFour(int i) {
        this();
    }

    private EmptyHolderFour() { }
}
