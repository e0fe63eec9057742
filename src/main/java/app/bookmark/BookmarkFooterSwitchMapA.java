/*
 * Fills an int table indexed by BookmarkFooterType ordinal: GO_TO_LIST maps to 1 and
 * GO_TO_CREATION maps to 2. Each assignment sits in its own NoSuchFieldError catch, so a constant
 * absent at runtime leaves its slot 0 while the other slot is still set.
 */
package app.bookmark;

import quebec.artm.chrono.ui.favorites.bookmark.BookmarkFooterType;

public abstract class BookmarkFooterSwitchMapA {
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
