/*
 * Maps BookmarkFooterType ordinals to case numbers, with GO_TO_LIST as 1 and GO_TO_CREATION as 2,
 * and every unset ordinal as 0. A NoSuchFieldError for one constant is caught on its own, so the
 * remaining entry is still written before the field is assigned.
 */
package app.bookmark;

import quebec.artm.chrono.ui.favorites.bookmark.BookmarkFooterType;

public abstract class BookmarkFooterSwitchMapB {
    public static final int[] $SwitchMap$quebec$artm$chrono$ui$favorites$bookmark$BookmarkFooterType;

    static {
        int[] map = new int[BookmarkFooterType.values().length];
        try {
            map[BookmarkFooterType.GO_TO_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BookmarkFooterType.GO_TO_CREATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$ui$favorites$bookmark$BookmarkFooterType = map;
    }
}
