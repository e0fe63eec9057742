/*
 * Exposes the card-profile dialog's string ids as int constants. Each constant holds the R.string
 * id of the same name, read when the class loads.
 */
package resources;

import quebec.artm.chrono.R;

/**
 * String ids of the card-profile dialog.
 */
public final class StringResources {
    public static final int card_info_popup_title = R.string.card_info_popup_title;
    public static final int generic_close = R.string.generic_close;
    public static final int profil_ab = R.string.profil_ab;
    public static final int profil_abc = R.string.profil_abc;
    public static final int profil_abcd = R.string.profil_abcd;
    public static final int profil_out_of_territory = R.string.profil_out_of_territory;
    public static final int profil_standard = R.string.profil_standard;

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private StringResources() {
    }
}
