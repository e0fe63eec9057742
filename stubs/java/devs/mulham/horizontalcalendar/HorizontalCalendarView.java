/*
 * Stand-in for a horizontal date-strip library (devs.mulham.horizontalcalendar, HorizontalCalendar),
 * which no registry serves here. The planner's date sheet (app/review/PlannerDateFragment) holds the
 * library's builder code inlined under the shrinker's names (sl.*, ul.*, vl.*, tl.*); these classes
 * give those names the members the sheet calls: a strip of day cells between two dates whose centred
 * cell is the selected date. Own code, written from the sheet's calls.
 */
package devs.mulham.horizontalcalendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The strip itself: its default look (cell styles and text sizes), which the sheet takes over and clears. */
public class HorizontalCalendarView extends RecyclerView {
    /** The style of a day cell. */
    public ul.a_2 a = new ul.a_2(Color.DKGRAY, Color.BLACK, Color.DKGRAY, null);
    /** The style of the selected day cell: light text on the accent colour. */
    public ul.a_2 b = new ul.a_2(Color.WHITE, Color.WHITE, Color.WHITE, new ColorDrawable(Color.parseColor("#00A09B")));
    /** Text sizes (sp) of the three lines, and the selector colour. */
    public ul.b_2 c = new ul.b_2(12f, 20f, 12f, Color.parseColor("#00A09B"));
    /** Empty cells before the first date and after the last, so that both can be centred. */
    public int d;

    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
