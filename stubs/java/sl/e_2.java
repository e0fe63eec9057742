/*
 * Stand-in for a horizontal date-strip library (devs.mulham.horizontalcalendar, HorizontalCalendar),
 * which no registry serves here. The planner's date sheet (app/review/PlannerDateFragment) holds the
 * library's builder code inlined under the shrinker's names (sl.*, ul.*, vl.*, tl.*); these classes
 * give those names the members the sheet calls: a strip of day cells between two dates whose centred
 * cell is the selected date. Own code, written from the sheet's calls.
 */
package sl;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

/** The strip: its view, adapter, date range, unit, cells on screen and selection listener. */
public class e_2 {
    public HorizontalCalendarView a;
    public RecyclerView.Adapter<?> b;
    public Calendar c;
    public Calendar d;
    public d_2 e;
    public int f;
    public vl.a_2 g;
    /** Dates that can't be chosen: none here. */
    public Object k;

    public final ul.b_2 config;
    public final ul.a_2 defaultStyle;
    public final ul.a_2 selectedStyle;
    /** The adapter position of the selected cell. */
    public int selected = -1;

    public e_2(b_2 builder, ul.b_2 config, ul.a_2 defaultStyle, ul.a_2 selectedStyle) {
        this.c = builder.b;
        this.d = builder.c;
        this.e = builder.e;
        this.f = builder.f;
        this.config = config;
        this.defaultStyle = defaultStyle;
        this.selectedStyle = selectedStyle;
    }

    private int field() {
        return e == d_2.MONTHS ? Calendar.MONTH : Calendar.DAY_OF_YEAR;
    }

    private int units(Calendar from, Calendar to) {
        Calendar day = (Calendar) from.clone();
        int n = 0;
        while (day.before(to) && !sameUnit(day, to)) {
            day.add(field(), 1);
            n++;
        }
        return n;
    }

    private boolean sameUnit(Calendar x, Calendar y) {
        return x.get(Calendar.YEAR) == y.get(Calendar.YEAR)
                && (e == d_2.MONTHS ? x.get(Calendar.MONTH) == y.get(Calendar.MONTH) : x.get(Calendar.DAY_OF_YEAR) == y.get(Calendar.DAY_OF_YEAR));
    }

    /** The dates from the first to the last, both included. */
    public int dateCount() {
        return units(c, d) + 1;
    }

    /** The adapter position of [date] (the leading empty cells included). */
    public int positionOf(Calendar date) {
        return units(c, date) + a.d;
    }

    /** The date at an adapter position, or null for an empty cell. */
    public Calendar dateAt(int position) {
        int index = position - a.d;
        if (index < 0 || index >= dateCount()) return null;
        Calendar date = (Calendar) c.clone();
        date.add(field(), index);
        return date;
    }

    /** Marks the cell at [position] selected; tells the listener when [notify] and the date changed. */
    public void select(int position, boolean notify) {
        Calendar date = dateAt(position);
        if (date == null || position == selected) return;
        int previous = selected;
        selected = position;
        if (b != null) {
            if (previous >= 0) b.notifyItemChanged(previous);
            b.notifyItemChanged(position);
        }
        if (notify && g != null) g.a(date);
    }

    /** Puts the cell at [position] in the middle of the strip. */
    public void centre(int position) {
        if (a.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) a.getLayoutManager()).scrollToPositionWithOffset(Math.max(0, position - a.d), 0);
        }
    }

    /** Selects the cell nearest the middle of the strip. */
    public void selectCentred() {
        int middle = a.getWidth() / 2;
        int best = -1;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < a.getChildCount(); i++) {
            View child = a.getChildAt(i);
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - middle);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = a.getChildAdapterPosition(child);
            }
        }
        if (best >= 0) select(best, true);
    }
}
