/*
 * Kinds of favorite: agency, route or stop, plus NONE.
 */
package app.meltario;

public enum FavoriteType {
    AGENCY,
    ROUTE,
    STOP,
    NONE;

    private FavoriteType() {
    }
}
