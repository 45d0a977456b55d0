// Stand-in for the map service, another process on a phone: answers MapDelegateProxy's
// transaction 9 by reading the LineOptions it is sent and creating a polyline for them.
package standin;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class MapService extends Binder {
    public final ArrayList<Polyline> polylines = new ArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 9) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
        Polyline polyline = new Polyline("pl" + this.polylines.size());
        if (data.readInt() != 0) {
            int count = data.readInt();
            for (int i = 0; i < count; i++) {
                polyline.points.add(new LatLng(data.readDouble(), data.readDouble()));
            }
            polyline.width = data.readFloat();
            polyline.color = data.readInt();
            polyline.zIndex = data.readFloat();
            polyline.visible = data.readInt() != 0;
            polyline.geodesic = data.readInt() != 0;
            polyline.clickable = data.readInt() != 0;
            polyline.startCap = data.readInt();
            polyline.endCap = data.readInt();
            polyline.jointType = data.readInt();
            data.readList(polyline.pattern, getClass().getClassLoader());
        }
        this.polylines.add(polyline);
        reply.writeNoException();
        reply.writeStrongBinder(polyline);
        return true;
    }

    /**
     * A line on the map: the options it was created with, and its id, which transaction 2 answers.
     */
    public static final class Polyline extends Binder {
        public final String id;
        public final ArrayList<LatLng> points = new ArrayList<>();
        public final ArrayList pattern = new ArrayList<>();
        public float width;
        public int color;
        public float zIndex;
        public boolean visible;
        public boolean geodesic;
        public boolean clickable;
        public int startCap;
        public int endCap;
        public int jointType;

        Polyline(String id) {
            this.id = id;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 2) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
            reply.writeNoException();
            reply.writeString(this.id);
            return true;
        }
    }
}
