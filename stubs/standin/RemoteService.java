// Stand-in for the remote service that ServiceProxy talks to, another process on a phone: takes
// the one-way transaction 1 and keeps each ServiceConfig Bundle it receives.
package standin;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

public final class RemoteService extends Binder {
    public final ArrayList<Bundle> received = new ArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("remote.IRemoteService");
        if (data.readInt() != 0) {
            this.received.add(data.readBundle(getClass().getClassLoader()));
        }
        return true;
    }
}
