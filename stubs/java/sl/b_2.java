/*
 * Stand-in for a horizontal date-strip library (devs.mulham.horizontalcalendar, HorizontalCalendar),
 * which no registry serves here. The planner's date sheet (app/review/PlannerDateFragment) holds the
 * library's builder code inlined under the shrinker's names (sl.*, ul.*, vl.*, tl.*); these classes
 * give those names the members the sheet calls: a strip of day cells between two dates whose centred
 * cell is the selected date. Own code, written from the sheet's calls.
 */
package sl;

import android.view.View;

import java.util.Calendar;

/** The strip's settings: first and last date, the date shown first, the unit, cells on screen, patterns. */
public class b_2 {
    public final View a;
    public Calendar b;
    public Calendar c;
    public Calendar d;
    public d_2 e;
    public int f;
    public a_2 g;

    public b_2(View rootView) {
        a = rootView;
    }
}
