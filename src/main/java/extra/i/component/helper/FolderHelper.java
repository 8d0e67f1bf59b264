/*
 * Finds or creates the DCIM folder, and a photo subfolder inside it, on external storage. Returns
 * null when storage is not mounted or a directory cannot be made.
 */
package extra.i.component.helper;

import android.os.Environment;

import java.io.File;

public class FolderHelper {
    public static File getDcimFolder() {
        File folder = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            folder = ensureDirectory(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM));
        }

        return folder;
    }

    public static File getPhotoFolder() {

        File folder;
        folder = getDcimFolder();
        if (folder != null) {
            folder = ensureDirectory(new File(folder, "photo"));
        }
        return folder;
    }

    private static File ensureDirectory(File dir) {
        if (dir == null) {
            dir = null;
        } else {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Existence is checked again after mkdirs, so a failed creation returns null rather
            // than a path that does not exist.
            if (!dir.exists()) {
                dir = null;
            }
        }
        return dir;
    }
}
