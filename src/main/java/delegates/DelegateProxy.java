package delegates;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.BaseProxy;

/**
 * Talks to a polyline delegate in another process.
 */
public final class DelegateProxy extends BaseProxy implements PolylineDelegate {
    public final int type;

    public DelegateProxy(IBinder remote, String descriptor, int type) {
        super(remote, descriptor);
        this.type = type;
    }

    /**
     * Transaction 2, no arguments; the reply holds the id.
     */
    @Override
    public String getId() throws RemoteException {
        Parcel reply = transact(obtainData(), 2);
        String id = reply.readString();
        reply.recycle();
        return id;
    }
}
