/*
 * Empty class; the public constructor ignores the int it receives.
 */
package app.http2;

public final class PriorityConstants
{
    public PriorityConstants(int ignored) {
        this();
    }

    private PriorityConstants(){}
}
