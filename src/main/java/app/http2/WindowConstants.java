/*
 * Empty class whose public constructor ignores the supplied int.
 */
package app.http2;

public final class WindowConstants
{
    public WindowConstants(int ignored) {
        this();
    }

    private WindowConstants(){}
}
