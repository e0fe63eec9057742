/*
 * Holds the one shared footer instance; the private constructor blocks outside construction.
 */
package app.bookmark;

public final class GoToCreationFooter extends BookmarkFooterBase {
    private GoToCreationFooter(){
        super(0);
    }
    public static final GoToCreationFooter instance = new GoToCreationFooter();

}
