/*
 * Setter-only interface through which line overlay options are written one property at a time;
 * each implementer decides where the values are stored.
 */
package maps.platform;

import java.util.ArrayList;

import model.LineCap;

public interface PlatformOverlayOptionsSink {
    void setZIndex(float zIndex);

    void setClickable(boolean clickable);

    void setGeodesic(boolean geodesic);

    void setPoints(ArrayList points);

    void setColor(int color);

    void setStrokeWidth(float width);

    void setEndCap(LineCap endCap);

    void setPattern(ArrayList pattern);

    void setJointType(int jointType);

    void setStartCap(LineCap startCap);

    void setVisible(boolean visible);
}
