package app.challenge;

/**
 * Contract for info and error logging whose constant exposes the shared Registry instance.
 */
public interface Logger2 {

	Registry registry = Registry.instance;

	void logInfo(String str);

	void logError(String str, Throwable t);
}
