/*
 * Map key wrapping a File: equals and hashCode both delegate to the file, so keys with equal paths
 * match. The file must be non-null for either method to work.
 */
package app.filekey;

import java.io.File;

public final class FileKey {
    public final File file;

    public FileKey(File file) {
        this.file = file;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof FileKey)) {
            return false;
        }
        FileKey other = (FileKey) obj;
        return this.file.equals(other.file);
    }

    @Override
    public final int hashCode() {
        return this.file.hashCode();
    }
}
