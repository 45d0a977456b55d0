/*
 * Builds one LineOptions from polyline properties as Converters.interpretPolylineOptions feeds
 * them through the sink interface, and keeps the tap flag beside it so a caller can read both the
 * finished options and whether taps are consumed.
 */
package maps.platform;

import java.util.ArrayList;

import model.LineCap;
import model.LineOptions;

/**
 * Fills a LineOptions through the sink's setters. setClickable also records consumeTapEvents.
 */
public final class OverlayOptionsBuilder implements PlatformOverlayOptionsSink {
    public final float density;
    public final int type;
    /**
     * Starts as a LineOptions and every setter casts it back, so assigning any other type makes
     * the next setter throw ClassCastException.
     */
    public Object options;
    public boolean consumeTapEvents;

    public OverlayOptionsBuilder(float density, int type) {
        this.density = density;
        this.type = type;
        this.options = new LineOptions();
    }

    @Override
    public void setZIndex(float zIndex) {
        ((LineOptions) this.options).zIndex = zIndex;
    }

    @Override
    public void setClickable(boolean clickable) {
        // Kept apart from the options so the tap flag can be read without casting; the two stay
        // equal while setClickable is their only writer.
        this.consumeTapEvents = clickable;
        ((LineOptions) this.options).clickable = clickable;
    }

    @Override
    public void setGeodesic(boolean geodesic) {
        ((LineOptions) this.options).geodesic = geodesic;
    }

    @Override
    public void setPoints(ArrayList points) {
        ((LineOptions) this.options).points = points;
    }

    @Override
    public void setColor(int color) {
        ((LineOptions) this.options).color = color;
    }

    /**
     * Stored as given, because Converters has already multiplied the message width by density.
     */
    @Override
    public void setStrokeWidth(float width) {
        ((LineOptions) this.options).width = width;
    }

    @Override
    public void setEndCap(LineCap endCap) {
        ((LineOptions) this.options).endCap = endCap;
    }

    @Override
    public void setPattern(ArrayList pattern) {
        ((LineOptions) this.options).pattern = pattern;
    }

    @Override
    public void setJointType(int jointType) {
        ((LineOptions) this.options).jointType = jointType;
    }

    @Override
    public void setStartCap(LineCap startCap) {
        ((LineOptions) this.options).startCap = startCap;
    }

    @Override
    public void setVisible(boolean visible) {
        ((LineOptions) this.options).visible = visible;
    }
}
