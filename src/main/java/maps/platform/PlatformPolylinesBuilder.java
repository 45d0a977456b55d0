/*
 * Turns polyline messages into map lines through a binder call on the map delegate, and records
 * each result under its message id. For each message, Converters fills a fresh options builder and
 * returns the id. The built LineOptions are written to a parcel and sent, and the returned binder
 * is wrapped as a polyline delegate inside a Line. Two maps are filled together: one links message
 * ids to PolylineHandle objects, the other links line ids back to message ids.
 */
package maps.platform;

import android.content.res.AssetManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.List;

import common.Checks;
import convert.Converters;
import delegates.DelegateProxy;
import delegates.ParcelWriter;
import delegates.PolylineDelegate;
import errors.Failures;
import map.MapHandle;
import model.Line;
import model.LineOptions;
import support.MapDelegateProxy;

public final class PlatformPolylinesBuilder {
    /**
     * Must be assigned before addPolylines is called, because that method dereferences it without
     * a check.
     */
    public MapHandle mapDelegate;
    public final AssetManager assetManager;
    public final HashMap polylinesById;
    /**
     * Reverse of polylinesById, keyed by Line.getId(), so a line reported by the map can be traced
     * back to its message id.
     */
    public final HashMap idsByPolyline;
    public final CallbackChannel callbackHandler;
    public final float density;

    public PlatformPolylinesBuilder(CallbackChannel callbackHandler, AssetManager assetManager, float density) {
        this.assetManager = assetManager;
        this.polylinesById = new HashMap<>();
        this.idsByPolyline = new HashMap<>();
        this.callbackHandler = callbackHandler;
        this.density = density;
    }

    public final void addPolylines(List polylines) {
        for (PolylineMessage polylineMessage : (List<PolylineMessage>) polylines) {
            float density = this.density;
            OverlayOptionsBuilder builder = new OverlayOptionsBuilder(density, 2);
            // The builder is created anew for each message, so tap-event and option settings from
            // one polyline do not carry over to the next.
            String polylineId = Converters.interpretPolylineOptions(polylineMessage, builder, this.assetManager, density);
            LineOptions options = (LineOptions) builder.options;
            Line line;
            try {
                Checks.checkNotNull("PolylineOptions must not be null", options);
                MapDelegateProxy delegate = (MapDelegateProxy) this.mapDelegate.delegate;
                Parcel data = delegate.obtainData();
                ParcelWriter.writeParcelable(data, options);
                Parcel reply = delegate.transact(data, 9);
                IBinder binder = reply.readStrongBinder();
                PolylineDelegate polylineDelegate;
                if (binder == null) {
                    polylineDelegate = null;
                } else {
                    // An in-process binder yields its local implementation directly; otherwise a
                    // DelegateProxy wraps the remote binder.
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
                    polylineDelegate = local instanceof PolylineDelegate ? (PolylineDelegate) local
                            : new DelegateProxy(binder, "com.google.android.gms.maps.model.internal.IPolylineDelegate", 4);
                }
                reply.recycle();
                line = new Line(polylineDelegate);
            } catch (RemoteException e) {
                // A failure stops the whole batch: polylines added earlier stay in both maps, and
                // the remaining messages are skipped.
                Failures.reportRemoteFailure(e);
                return;
            }
            PolylineHandle polylineHandle = new PolylineHandle(line, builder.consumeTapEvents, density);
            this.polylinesById.put(polylineId, polylineHandle);
            this.idsByPolyline.put(line.getId(), polylineId);
        }
    }
}
