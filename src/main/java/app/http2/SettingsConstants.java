/*
 * Empty class whose public constructor discards the given int.
 */
package app.http2;

public final class SettingsConstants
{
    public SettingsConstants(int ignored) {
        this();
    }

    private SettingsConstants(){}
}
