/*
 * Holds one instance of each field decoder or placeholder format, created together with the
 * holder. The BCD formatter receives this holder. The two ValueFormatter instances differ only by
 * kind: 0 selects the language branch and 1 the date branch.
 */
package app.util3;

import formatting.AlphaFormatter;

public final class FieldFormats {

    public final BcdFormatter bcdFormatter = new BcdFormatter(this);
    public final NullFormat blankFormat = new NullFormat();
    public final ValueFormatter languageFormatter = new ValueFormatter(0);
    public final AlphaFormatter alphaFormat = new AlphaFormatter(25 + 1);
    public final ValueFormatter dateFormatter = new ValueFormatter(1);
    public final NullFormat placeholderFormat = new NullFormat();

    public FieldFormats(){}
}
