/*
 * Pairs a drawn line with its tap flag and a display density, all fixed at construction.
 */
package maps.platform;

import model.Line;

public final class PolylineHandle {
    public final Line line;
    public final boolean consumeTapEvents;
    public final float density;

    public PolylineHandle(Line line, boolean consumeTapEvents, float density) {
        this.line = line;
        this.consumeTapEvents = consumeTapEvents;
        this.density = density;
    }
}
