/*
 * Final FileInputStream subclass that opens the given file and adds nothing else.
 */
package app.io2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class FileInput extends FileInputStream {

    public FileInput(File file) throws FileNotFoundException {
        super(file);
    }
}
