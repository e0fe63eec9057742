package app.bookmark;

/**
 * Base class for the singleton footers. Subclasses must call the int constructor because the
 * no-argument one is private.
 */
public abstract class BookmarkFooterBase {

    // The int argument only tells this constructor apart from the private one.
    public BookmarkFooterBase(int i){
        this();
    }

    protected BookmarkFooterBase(){}

}
