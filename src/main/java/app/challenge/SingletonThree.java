package app.challenge;

/**
 * A shared SingletonThree instance of SingletonBase, created when the class loads.
 */
public final class SingletonThree
	extends SingletonBase {
	public static final SingletonThree instance = new SingletonThree();
}
