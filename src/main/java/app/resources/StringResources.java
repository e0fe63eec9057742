/*
 * Int identifiers for string entries; two are blank finals set in the static block, so they are
 * read at run time rather than inlined.
 */
package app.resources;

public final class StringResources {
	public static final int mtrl_badge_content_description = 2131886082;
	public static final int transit_fare_item_number_trip_remaining;
	public static final int used_ticket_number_trip_remaining;

	static {
		transit_fare_item_number_trip_remaining = 2131886084;
		used_ticket_number_trip_remaining = 2131886090;
	}

	private StringResources() {
	}
}
