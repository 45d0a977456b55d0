package errors;

import android.os.RemoteException;
import android.util.Log;

/**
 * Reports a failure to the log and returns, so the caller decides how to go on.
 */
public final class Failures {
    private Failures() {
    }

    public static void reportRemoteFailure(RemoteException e) {
        Log.e("Failures", "Remote call failed", e);
    }

    public static void reportIllegalArgument(String message) {
        Log.e("Failures", message);
    }
}
