package app.challenge;

/**
 * Holds one shared Registry instance plus two handler objects, all created once when the class
 * initializes.
 */
public final class Registry {
	public static final Registry instance = new Registry();

	public static final AppComponent firstHandler = new AppComponent(0);
	public static final HistoryDataProvider secondHandler = new HistoryDataProvider();
}
