// Stand-in for the map service, another process on a phone: answers MapDelegateProxy's
// transaction 9 by reading the LineOptions it is sent and creating a polyline for them.
package standin;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import model.LineCap;
import model.LineOptions;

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
            LineOptions options = polyline.options;
            options.points = new ArrayList<>();
            for (int count = data.readInt(); count > 0; count--) {
                options.points.add(new LatLng(data.readDouble(), data.readDouble()));
            }
            options.width = data.readFloat();
            options.color = data.readInt();
            options.zIndex = data.readFloat();
            options.visible = data.readInt() != 0;
            options.geodesic = data.readInt() != 0;
            options.clickable = data.readInt() != 0;
            options.startCap = new LineCap(data.readInt());
            options.endCap = new LineCap(data.readInt());
            options.jointType = data.readInt();
            options.pattern = new ArrayList<>();
            data.readList(options.pattern, getClass().getClassLoader());
        }
        this.polylines.add(polyline);
        reply.writeNoException();
        reply.writeStrongBinder(polyline);
        return true;
    }

    /**
     * A line on the map: the options read for it, and its id, which transaction 2 answers.
     */
    public static final class Polyline extends Binder {
        public final String id;
        public final LineOptions options = new LineOptions();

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
