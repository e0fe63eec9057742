/*
 * Holds the constant DEFAULT_FLAGS, set to zero, behind a private constructor.
 */
package app.http2;

public final class Defaults
{
    public static final int DEFAULT_FLAGS;

    static
    {
        DEFAULT_FLAGS = 0;
        new Defaults();
    }

    private Defaults()
    {

    }

}
