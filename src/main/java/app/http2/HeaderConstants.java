/*
 * Empty class whose public constructor ignores its int argument.
 */
package app.http2;

public final class HeaderConstants
{
    public HeaderConstants(int ignored) {
        this();
    }

    private HeaderConstants(){}
}
