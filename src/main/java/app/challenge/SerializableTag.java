package app.challenge;

import java.io.Serializable;

/**
 * Empty final class whose only trait is implementing Serializable.
 */
public final class SerializableTag implements Serializable {}
