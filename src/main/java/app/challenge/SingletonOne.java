package app.challenge;

/**
 * A shared SingletonOne instance of SingletonBase, created when the class loads.
 */
public final class SingletonOne
	extends SingletonBase
{
	public static final SingletonOne instance = new SingletonOne();
}
