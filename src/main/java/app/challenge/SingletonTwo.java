package app.challenge;

/**
 * A shared SingletonTwo instance of SingletonBase, created when the class loads.
 */
public final class SingletonTwo
	extends SingletonBase {
	public static final SingletonTwo instance = new SingletonTwo();
}
