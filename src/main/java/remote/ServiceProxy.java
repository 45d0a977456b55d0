package remote;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.x_2;

/**
 * Proxy to the remote service.
 */
public final class ServiceProxy extends x_2 {
    public ServiceProxy(IBinder remote) {
        super(remote, "remote.IRemoteService");
    }
}
