/*
 * Mutable holder for a PEM block's type label, header list and raw content, plus a shared
 * unmodifiable empty list.
 */
package app.pem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PemObject {
    public static final List EMPTY_LIST = Collections.unmodifiableList(new ArrayList());
    public String type;
    public List headers;
    public byte[] content;
}
