package app.challenge;

import java.util.LinkedHashMap;

/**
 * A shared singleton with its own static LinkedHashMap, separate from RegistryMap's, starting
 * empty and keeping insertion order.
 */
public final class RegistryMapTwo implements RegistryMarker {
	public static final RegistryMapTwo instance = new RegistryMapTwo();
	public static final LinkedHashMap entries = new LinkedHashMap();
}
