/*
 * Empty class whose public constructor discards its int argument.
 */
package app.http2;

public final class ErrorConstants
{
    public ErrorConstants(int ignored) {
        this();
    }

    private ErrorConstants(){}
}
