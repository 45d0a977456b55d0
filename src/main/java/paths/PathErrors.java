/*
 * Logs a path error as the message followed directly by the file's path.
 */
package paths;

import android.util.Log;

import java.io.File;

public final class PathErrors {
    private PathErrors() {
    }

    public static void report(String message, File file) {
        Log.e("PathErrors", message + file);
    }
}
