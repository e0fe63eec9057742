package app.server;

/**
 * How the transactions of a specialization reach the stored value and reload servers.
 */
public interface ServerSpecialization {
}
