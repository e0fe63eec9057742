/*
 * Stand-in for a horizontal date-strip library (devs.mulham.horizontalcalendar, HorizontalCalendar),
 * which no registry serves here. The planner's date sheet (app/review/PlannerDateFragment) holds the
 * library's builder code inlined under the shrinker's names (sl.*, ul.*, vl.*, tl.*); these classes
 * give those names the members the sheet calls: a strip of day cells between two dates whose centred
 * cell is the selected date. Own code, written from the sheet's calls.
 */
package sl;

/** The date patterns of a cell's three lines: top, middle, bottom. */
public class a_2 {
    public String a;
    public String b;
    public String c;
}
