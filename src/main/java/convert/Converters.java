/*
 * Copies a polyline message into an overlay options sink one field at a time and hands back the
 * message's id; of all the fields, only the width is rescaled.
 */
package convert;

import android.content.res.AssetManager;

import java.util.ArrayList;

import maps.platform.PlatformOverlayOptionsSink;
import maps.platform.PolylineMessage;

public final class Converters {
    private Converters() {
    }

    /**
     * Hands every field of the message to the sink, the width scaled by density, and returns the
     * polyline's id.
     */
    public static String interpretPolylineOptions(PolylineMessage polyline, PlatformOverlayOptionsSink sink, AssetManager assetManager, float density) {
        sink.setClickable(polyline.consumesTapEvents);
        // The long color is narrowed to int, which keeps its low 32 bits: 0xFF00FF00L becomes the
        // int 0xFF00FF00.
        sink.setColor((int) polyline.color);
        sink.setEndCap(polyline.endCap);
        sink.setStartCap(polyline.startCap);
        sink.setGeodesic(polyline.geodesic);
        sink.setJointType((int) polyline.jointType);
        sink.setVisible(polyline.visible);
        // A width of 3 at density 2 gives a stroke of 6.
        sink.setStrokeWidth(polyline.width * density);
        sink.setZIndex((float) polyline.zIndex);
        sink.setPoints(new ArrayList(polyline.points));
        sink.setPattern(new ArrayList(polyline.patterns));
        return polyline.polylineId;
    }
}
