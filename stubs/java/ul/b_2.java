/*
 * Stand-in for a horizontal date-strip library (devs.mulham.horizontalcalendar, HorizontalCalendar),
 * which no registry serves here. The planner's date sheet (app/review/PlannerDateFragment) holds the
 * library's builder code inlined under the shrinker's names (sl.*, ul.*, vl.*, tl.*); these classes
 * give those names the members the sheet calls: a strip of day cells between two dates whose centred
 * cell is the selected date. Own code, written from the sheet's calls.
 */
package ul;

/** The strip's text: the date patterns and sizes (sp) of the three lines, the selector colour, and which outer lines show. */
public class b_2 {
    public String a;
    public String b;
    public String c;
    public float d;
    public float e;
    public float f;
    public Integer g;
    public boolean h;
    public boolean i;

    public b_2(float top, float middle, float bottom, Integer selectorColor) {
        d = top;
        e = middle;
        f = bottom;
        g = selectorColor;
    }
}
