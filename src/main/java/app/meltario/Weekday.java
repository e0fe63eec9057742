package app.meltario;

public enum Weekday {
    /**
     * day counts from Monday as 0, while dayOfWeek runs from Monday as 2 to Sunday as 1, as in
     * java.util.Calendar.
     */
    MONDAY(0, 2),
    TUESDAY(1, 3),
    WEDNESDAY(2, 4),
    THURSDAY(3, 5),
    FRIDAY(4, 6),
    SATURDAY(5, 7),
    SUNDAY(6, 1);

    private final int dayOfWeek;
    private final int day;
    public static final WeekdayCompanion Companion = new WeekdayCompanion(0);

    private Weekday(int day, int dayOfWeek) {
        this.day = day;
        this.dayOfWeek = dayOfWeek;
    }

    public final int getDay() {
        return this.day;
    }

    public final int getDayOfWeek() {
        return this.dayOfWeek;
    }

    /**
     * The weekday of a day number as the backend sends it (Monday 0 to Sunday 6, the same as day).
     */
    public static Weekday fromCalenderApi(int day) {
        for (Weekday weekday : values()) {
            if (weekday.day == day) {
                return weekday;
            }
        }
        throw new IllegalArgumentException("No weekday " + day);
    }
}
