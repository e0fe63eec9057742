/*
 * Looks up a drawable resource id for a string code such as "STM", "METRO" or "BIXI". Many codes
 * share an icon: RTM-GROUP, the CIT and MRC entries, OMITSJU and LRRS all resolve to ic_exo_36dp,
 * and EXPRESS and CRTL both resolve to ic_bus_36dp.
 */
package app.chrono.support;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import quebec.artm.chrono.R;

public final class StationIconMap {


    /**
     * This is a raw HashMap from String keys to boxed Integer ids. Keys are case-sensitive, and
     * get returns null for an unknown code. The map is public and mutable, so a put from any
     * caller changes the lookup for every user.
     */
    public static final HashMap iconsByName = MapsKt.hashMapOf(new Pair("TRAINS_WIDGET", Integer.valueOf(R.drawable.ic_train_widget)), new Pair("TRAINS", Integer.valueOf(R.drawable.ic_train_36dp)), new Pair("METRO", Integer.valueOf(R.drawable.ic_metro_36dp)), new Pair("RTM-GROUP", Integer.valueOf(R.drawable.ic_exo_36dp)), new Pair("STM", Integer.valueOf(R.drawable.ic_stm_36dp)), new Pair("EXPRESS", Integer.valueOf(R.drawable.ic_bus_36dp)), new Pair("CITCRC", Integer.valueOf(R.drawable.ic_exo_36dp)), new Pair("CITHSL", Integer.valueOf(R.drawable.ic_exo_36dp)), new Pair("CITLA", Integer.valueOf(R.drawable.ic_exo_36dp)), new Pair("CITPI", Integer.valueOf(R.drawable.ic_exo_36dp)), new Pair("CRTL", Integer.valueOf(R.drawable.ic_bus_36dp)), new Pair("CITLR", Integer.valueOf(R.drawable.ic_exo_36dp)), new Pair("CITROUS", Integer.valueOf(R.drawable.ic_exo_36dp)), new Pair("CITSV", Integer.valueOf(R.drawable.ic_exo_36dp)), new Pair("CITSO", Integer.valueOf(R.drawable.ic_exo_36dp)), new Pair("CITVR", Integer.valueOf(R.drawable.ic_exo_36dp)), new Pair("MRCLASSO", Integer.valueOf(R.drawable.ic_exo_36dp)), new Pair("MRC2M", Integer.valueOf(R.drawable.ic_exo_36dp)), new Pair("MRCLM", Integer.valueOf(R.drawable.ic_exo_36dp)), new Pair("OMITSJU", Integer.valueOf(R.drawable.ic_exo_36dp)), new Pair("LRRS", Integer.valueOf(R.drawable.ic_exo_36dp)), new Pair("RTL", Integer.valueOf(R.drawable.ic_rtl_36dp)), new Pair("STL", Integer.valueOf(R.drawable.ic_stl_36dp)), new Pair("BIXI", Integer.valueOf(R.drawable.ic_logo_bixi)));
}
