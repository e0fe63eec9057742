/*
 * Empty class; its public constructor ignores the int argument.
 */
package app.http2;

public final class StreamConstants
{
    public StreamConstants(int ignored) {
        this();
    }

    private StreamConstants(){}
}
