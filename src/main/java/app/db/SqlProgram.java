/*
 * Binds null, long, double, string or blob values to numbered parameters; note bindDouble takes
 * the value before the index.
 */
package app.db;

import java.io.Closeable;

public interface SqlProgram extends Closeable {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(double value, int index);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
