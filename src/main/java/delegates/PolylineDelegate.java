package delegates;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A line on the map service.
 */
public interface PolylineDelegate extends IInterface {
    String getId() throws RemoteException;
}
