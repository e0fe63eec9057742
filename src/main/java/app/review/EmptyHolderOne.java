package app.review;

/**
 * Holds no state; it can only be constructed through the int constructor.
 */
public final class EmptyHolderOne {
    // The int argument only tells this constructor apart from the private one.
    public EmptyHolderOne(int i) {
        this();
    }

    private EmptyHolderOne() { }
}
