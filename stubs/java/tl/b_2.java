/*
 * Stand-in for a horizontal date-strip library (devs.mulham.horizontalcalendar, HorizontalCalendar),
 * which no registry serves here. The planner's date sheet (app/review/PlannerDateFragment) holds the
 * library's builder code inlined under the shrinker's names (sl.*, ul.*, vl.*, tl.*); these classes
 * give those names the members the sheet calls: a strip of day cells between two dates whose centred
 * cell is the selected date. Own code, written from the sheet's calls.
 */
package tl;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The strip's cells: one a date (a day, or a month for kind 1), three lines each, the selected one highlighted. */
public class b_2 extends RecyclerView.Adapter<b_2.Cell> {
    private final sl.e_2 calendar;

    public b_2(int kind, sl.e_2 calendar, Object disabledDates, Calendar start, Calendar end) {
        this.calendar = calendar;
    }

    static class Cell extends RecyclerView.ViewHolder {
        final TextView top;
        final TextView middle;
        final TextView bottom;

        Cell(LinearLayout view) {
            super(view);
            top = (TextView) view.getChildAt(0);
            middle = (TextView) view.getChildAt(1);
            bottom = (TextView) view.getChildAt(2);
        }
    }

    @Override
    public int getItemCount() {
        return calendar.dateCount() + 2 * calendar.a.d;
    }

    @Override
    public Cell onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        int perScreen = Math.max(1, calendar.f);
        int width = parent.getWidth() > 0 ? parent.getWidth() / perScreen
                : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, parent.getResources().getDisplayMetrics());
        cell.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        float[] sizes = {calendar.config.d, calendar.config.e, calendar.config.f};
        for (float size : sizes) {
            TextView line = new TextView(parent.getContext());
            line.setGravity(Gravity.CENTER);
            if (size > 0) line.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            cell.addView(line);
        }
        return new Cell(cell);
    }

    @Override
    public void onBindViewHolder(Cell cell, int position) {
        Calendar date = calendar.dateAt(position);
        cell.itemView.setVisibility(date == null ? View.INVISIBLE : View.VISIBLE);
        cell.itemView.setOnClickListener(null);
        if (date == null) return;
        boolean selected = position == calendar.selected;
        ul.a_2 style = selected ? calendar.selectedStyle : calendar.defaultStyle;
        fill(cell.top, calendar.config.a, date, style.a, calendar.config.h);
        fill(cell.middle, calendar.config.b, date, style.b, true);
        fill(cell.bottom, calendar.config.c, date, style.c, calendar.config.i);
        if (selected) {
            cell.itemView.setBackground(style.d != null ? style.d
                    : new ColorDrawable(calendar.config.g != null ? calendar.config.g : Color.LTGRAY));
        } else {
            cell.itemView.setBackground(style.d);
        }
        cell.itemView.setOnClickListener(v -> {
            int at = cell.getBindingAdapterPosition();
            calendar.centre(at);
            calendar.select(at, true);
        });
    }

    private static void fill(TextView line, String pattern, Calendar date, int color, boolean shown) {
        line.setVisibility(shown && pattern != null ? View.VISIBLE : View.GONE);
        if (pattern != null) line.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(date.getTime()));
        line.setTextColor(color != 0 ? color : Color.BLACK);
    }
}
