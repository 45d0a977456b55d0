package model;

import android.os.RemoteException;

import delegates.PolylineDelegate;
import errors.Failures;

/**
 * A line on the map, reached through its delegate.
 */
public final class Line {
    private final PolylineDelegate delegate;

    public Line(PolylineDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * A RemoteException is reported and gives null.
     */
    public String getId() {
        try {
            return this.delegate.getId();
        } catch (RemoteException e) {
            Failures.reportRemoteFailure(e);
            return null;
        }
    }
}
