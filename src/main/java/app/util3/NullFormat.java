/*
 * An empty type satisfying two format interfaces; both constructors ignore their input.
 */
package app.util3;

import app.decode.PlaceholderFormat;
import common.BlankFormat;
import support.Host;

public final class NullFormat implements PlaceholderFormat, BlankFormat {
    public NullFormat(Host unused) {}

    public NullFormat() {}
}
