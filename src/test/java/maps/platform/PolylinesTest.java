/*
 * Drives polylines from message to map: first through the converter alone, then through
 * PlatformPolylinesBuilder against a map service reached over a binder, including a binder that
 * fails partway through.
 */
package maps.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import convert.Converters;
import java.util.Arrays;
import map.MapHandle;
import model.LineCap;
import model.LineOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.MapService;
import support.MapDelegateProxy;

@RunWith(RobolectricTestRunner.class)
public class PolylinesTest {
    private static PolylineMessage message(String id) {
        // Every message shares these values: width 3, zIndex 7, color 0xFF00FF00L, caps of type 1
        // and 2, joint type 2, a dash pattern of 10 and 5, and the points (1, 2) and (3, 4).
        return new PolylineMessage(id, true, 0xFF00FF00L, true, 2, Arrays.asList(10f, 5f),
                Arrays.asList(new LatLng(1, 2), new LatLng(3, 4)), new LineCap(1), new LineCap(2), false, 3, 7);
    }

    @Test
    public void messageBecomesLineOptions() {
        OverlayOptionsBuilder builder = new OverlayOptionsBuilder(2f, 2);
        // Converters takes density as its own argument, 2f here, and returns the message id.
        assertEquals("a", Converters.interpretPolylineOptions(message("a"), builder, null, 2f));
        LineOptions options = (LineOptions) builder.options;
        assertEquals(2, options.points.size());
        assertEquals(4.0, ((LatLng) options.points.get(1)).longitude, 0);
        // Width 3 times density 2.
        assertEquals(6f, options.width, 0f);
        // The int literal 0xFF00FF00 equals the long color narrowed to int.
        assertEquals(0xFF00FF00, options.color);
        assertEquals(7f, options.zIndex, 0f);
        assertFalse(options.visible);
        // setClickable sets both the options flag and the builder's consumeTapEvents.
        assertTrue(options.geodesic && options.clickable && builder.consumeTapEvents);
        assertEquals(1, options.startCap.type);
        assertEquals(2, options.endCap.type);
        assertEquals(2, options.jointType);
        assertEquals(Arrays.asList(10f, 5f), options.pattern);
    }

    @Test
    public void addPolylinesDrawsEachLineAndMapsIdsBothWays() {
        MapService mapService = new MapService();
        PlatformPolylinesBuilder builder = new PlatformPolylinesBuilder(new CallbackChannel(), null, 2f);
        // The map delegate proxy talks to mapService through its binder.
        builder.mapDelegate = new MapHandle(new MapDelegateProxy(mapService));
        builder.addPolylines(Arrays.asList(message("a"), message("b")));

        assertEquals(2, mapService.polylines.size());
        LineOptions line = mapService.polylines.get(0).options;
        assertEquals(2, line.points.size());
        assertEquals(3.0, ((LatLng) line.points.get(1)).latitude, 0);
        // Builder density 2f doubles width 3 to 6.
        assertEquals(6f, line.width, 0f);
        assertEquals(0xFF00FF00, line.color);
        assertEquals(Arrays.asList(10f, 5f), line.pattern);
        assertTrue(line.clickable);
        assertEquals(2, line.endCap.type);
        // Line ids come back as pl0 and pl1 for a and b; the builder maps each message id to its
        // handle and each line id back to its message id.
        assertEquals("pl0", ((PolylineHandle) builder.polylinesById.get("a")).line.getId());
        assertEquals("a", builder.idsByPolyline.get("pl0"));
        assertEquals("b", builder.idsByPolyline.get("pl1"));
    }

    @Test
    public void remoteFailureStopsTheLoopAndKeepsEarlierLines() {
        MapService mapService = new MapService();
        Binder failing = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Every transaction after the first polyline exists throws DeadObjectException,
                // which is a RemoteException.
                if (!mapService.polylines.isEmpty()) {
                    throw new DeadObjectException();
                }
                return mapService.transact(code, data, reply, flags);
            }
        };
        PlatformPolylinesBuilder builder = new PlatformPolylinesBuilder(new CallbackChannel(), null, 1f);
        builder.mapDelegate = new MapHandle(new MapDelegateProxy(failing));
        builder.addPolylines(Arrays.asList(message("a"), message("b"), message("c")));

        // Only "a" reaches the map and the builder's maps, and the failure on "b" leaves that
        // earlier entry in place.
        assertEquals(1, mapService.polylines.size());
        assertEquals(1, builder.polylinesById.size());
        assertEquals("a", builder.idsByPolyline.get("pl0"));
    }
}
