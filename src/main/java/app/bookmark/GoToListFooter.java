/*
 * Holds the one shared footer instance; the private constructor blocks outside construction.
 */
package app.bookmark;

public final class GoToListFooter
    extends BookmarkFooterBase {
    private GoToListFooter(){
        super(0);
    }
    public static final GoToListFooter instance = new GoToListFooter();
}
