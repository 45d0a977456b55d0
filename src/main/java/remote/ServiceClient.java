package remote;

import android.os.IBinder;

import common.BaseClient;

/**
 * A client of the remote service, which it reaches through one proxy.
 */
public final class ServiceClient extends BaseClient {
    private final ServiceProxy service;

    public ServiceClient(IBinder remote) {
        this.service = new ServiceProxy(remote);
    }

    @Override
    public Object getService() {
        return this.service;
    }
}
