/*
 * A binder proxy that hands the remote binder and the service's interface descriptor to BaseProxy.
 */
package remote;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.BaseProxy;

/**
 * Proxy to the remote service.
 */
public final class ServiceProxy extends BaseProxy {
    public ServiceProxy(IBinder remote) {
        super(remote, "remote.IRemoteService");
    }
}
