/*
 * Holds int font resource ids as constants in a class with a private constructor.
 */
package app.stops;

public final class FontRes {

    public static final int
            nunito = 2131296256,
            nunito_bold = 2131296257,
            nunito_italic = 2131296258,
            nunito_regular = 2131296259;

    private FontRes() {
    }

}
