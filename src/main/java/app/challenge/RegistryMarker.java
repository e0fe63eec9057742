package app.challenge;

/**
 * Empty marker interface declaring no methods; RegistryMapTwo implements it.
 */
public interface RegistryMarker {}
