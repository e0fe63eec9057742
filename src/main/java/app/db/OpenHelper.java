package app.db;

import java.io.Closeable;

public interface OpenHelper extends Closeable {


    SupportDatabase getWritableDatabase();

    /**
     * Enables or disables write-ahead logging for the database.
     * @param enabled true to enable write-ahead logging.
     */
    void setWriteAheadLoggingEnabled(boolean enabled);
}
