/*
 * Empty class; its public constructor ignores the int argument entirely.
 */
package app.http2;

public final class ErrorCodes
{
    public ErrorCodes(int ignored) {
        this();
    }

    private ErrorCodes(){}
}
