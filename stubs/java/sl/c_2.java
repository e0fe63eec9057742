/*
 * Stand-in for a horizontal date-strip library (devs.mulham.horizontalcalendar, HorizontalCalendar),
 * which no registry serves here. The planner's date sheet (app/review/PlannerDateFragment) holds the
 * library's builder code inlined under the shrinker's names (sl.*, ul.*, vl.*, tl.*); these classes
 * give those names the members the sheet calls: a strip of day cells between two dates whose centred
 * cell is the selected date. Own code, written from the sheet's calls.
 */
package sl;

import androidx.recyclerview.widget.RecyclerView;

/** Selects the centred cell once a scroll comes to rest. */
public class c_2 extends RecyclerView.OnScrollListener {
    private final e_2 calendar;

    public c_2(e_2 calendar) {
        this.calendar = calendar;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            calendar.selectCentred();
        }
    }
}
