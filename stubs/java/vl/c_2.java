/*
 * Stand-in for a horizontal date-strip library (devs.mulham.horizontalcalendar, HorizontalCalendar),
 * which no registry serves here. The planner's date sheet (app/review/PlannerDateFragment) holds the
 * library's builder code inlined under the shrinker's names (sl.*, ul.*, vl.*, tl.*); these classes
 * give those names the members the sheet calls: a strip of day cells between two dates whose centred
 * cell is the selected date. Own code, written from the sheet's calls.
 */
package vl;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

/** Lets a fling come to rest with a cell in the middle of the strip. */
public class c_2 extends LinearSnapHelper {
    public sl.e_2 f;
    public HorizontalCalendarView g;

    public void b(RecyclerView view) {
        attachToRecyclerView(view);
    }
}
