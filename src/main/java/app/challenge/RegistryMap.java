package app.challenge;

import java.util.LinkedHashMap;

/**
 * A shared singleton with one static LinkedHashMap, which starts empty and keeps insertion order.
 */
public final class RegistryMap implements RegistryContract {
	public static final RegistryMap instance = new RegistryMap();
	public static final LinkedHashMap entries = new LinkedHashMap();
}
