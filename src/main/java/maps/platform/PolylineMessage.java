/*
 * An immutable carrier of one polyline's properties, which Converters.interpretPolylineOptions
 * copies into an options sink.
 */
package maps.platform;

import java.util.List;

import model.LineCap;

/**
 * The polyline as the map's caller sends it. patterns holds dash and gap lengths (Float), points
 * holds LatLng.
 */
public final class PolylineMessage {
    public final String polylineId;
    public final boolean consumesTapEvents;
    /**
     * Narrowed to int on conversion, so only the low 32 bits reach the options.
     */
    public final long color;
    public final boolean geodesic;
    /**
     * Narrowed to int on conversion.
     */
    public final long jointType;
    public final List patterns;
    public final List points;
    public final LineCap startCap;
    public final LineCap endCap;
    public final boolean visible;
    /**
     * A whole number that is multiplied by density on conversion; 3 at density 2 becomes 6f.
     */
    public final long width;
    /**
     * Widened to float on conversion, so 7 becomes 7f.
     */
    public final long zIndex;

    public PolylineMessage(String polylineId, boolean consumesTapEvents, long color, boolean geodesic, long jointType, List patterns, List points, LineCap startCap, LineCap endCap, boolean visible, long width, long zIndex) {
        this.polylineId = polylineId;
        this.consumesTapEvents = consumesTapEvents;
        this.color = color;
        this.geodesic = geodesic;
        this.jointType = jointType;
        this.patterns = patterns;
        this.points = points;
        this.startCap = startCap;
        this.endCap = endCap;
        this.visible = visible;
        this.width = width;
        this.zIndex = zIndex;
    }
}
