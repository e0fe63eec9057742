/*
 * Stand-in for a horizontal date-strip library (devs.mulham.horizontalcalendar, HorizontalCalendar),
 * which no registry serves here. The planner's date sheet (app/review/PlannerDateFragment) holds the
 * library's builder code inlined under the shrinker's names (sl.*, ul.*, vl.*, tl.*); these classes
 * give those names the members the sheet calls: a strip of day cells between two dates whose centred
 * cell is the selected date. Own code, written from the sheet's calls.
 */
package ul;

import android.graphics.drawable.Drawable;

/** A cell's look: the colours of its three lines and its background. */
public class a_2 {
    public int a;
    public int b;
    public int c;
    public Drawable d;

    public a_2(int top, int middle, int bottom, Drawable background) {
        a = top;
        b = middle;
        c = bottom;
        d = background;
    }

    /** Takes [other]'s values where this style has none. */
    public void a(a_2 other) {
        if (other == null) return;
        if (a == 0) a = other.a;
        if (b == 0) b = other.b;
        if (c == 0) c = other.c;
        if (d == null) d = other.d;
    }
}
