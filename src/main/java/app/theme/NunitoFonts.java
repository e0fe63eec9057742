package app.theme;

import kotlin.collections.ArraysKt;

import app.format.PriceFormatter;
import app.stops.FontRes;

import q2.i0_2;

import v2.q_2;
import v2.w_2;

import app.ui.lambda2.m7_2;

public abstract class NunitoFonts {
    public static final m7_2 nunitoFontFamily;

    static {
        // The order is regular, bold, italic.
        q_2[] fontFiles = {PriceFormatter.font(FontRes.nunito_regular), PriceFormatter.font(FontRes.nunito_bold), PriceFormatter.font(FontRes.nunito_italic)};
        w_2 fontFamily = new w_2(ArraysKt.asList(fontFiles));
        // All fifteen styles are built with identical arguments over the same family, so restyling
        // one means editing its own entry.
        nunitoFontFamily = new m7_2(new i0_2(0L, 0L, null, fontFamily, 0L, 16777183), new i0_2(0L, 0L, null, fontFamily, 0L, 16777183), new i0_2(0L, 0L, null, fontFamily, 0L, 16777183), new i0_2(0L, 0L, null, fontFamily, 0L, 16777183), new i0_2(0L, 0L, null, fontFamily, 0L, 16777183), new i0_2(0L, 0L, null, fontFamily, 0L, 16777183), new i0_2(0L, 0L, null, fontFamily, 0L, 16777183), new i0_2(0L, 0L, null, fontFamily, 0L, 16777183), new i0_2(0L, 0L, null, fontFamily, 0L, 16777183), new i0_2(0L, 0L, null, fontFamily, 0L, 16777183), new i0_2(0L, 0L, null, fontFamily, 0L, 16777183), new i0_2(0L, 0L, null, fontFamily, 0L, 16777183), new i0_2(0L, 0L, null, fontFamily, 0L, 16777183), new i0_2(0L, 0L, null, fontFamily, 0L, 16777183), new i0_2(0L, 0L, null, fontFamily, 0L, 16777183));
    }
}
