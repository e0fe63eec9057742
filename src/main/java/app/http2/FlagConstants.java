/*
 * Empty class; the int passed to the public constructor is ignored.
 */
package app.http2;

public final class FlagConstants
{
    public FlagConstants(int ignored) {
        this();
    }

    private FlagConstants(){}
}
