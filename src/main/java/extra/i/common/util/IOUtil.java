/*
 * Small file helpers: one creates a file together with its missing parent folders, and one closes
 * a stream while swallowing any IOException.
 */
package extra.i.common.util;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class IOUtil {

    /**
     * Creates the missing parent folders, then the empty file.
     */
    public static void createFile(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // When the file already exists this returns false without error and the result is ignored,
        // so the existing content is kept.
        file.createNewFile();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
