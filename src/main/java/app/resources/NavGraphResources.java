/*
 * Two int identifiers for navigation graphs; nav_graph_opus is assigned during class
 * initialization.
 */
package app.resources;

public final class NavGraphResources {
	public static final int nav_graph_opus;
	public static final int nav_graph_transit_fare = 2131820549;

	static {
		nav_graph_opus = 2131820547;
	}

	private NavGraphResources() {
	}
}
