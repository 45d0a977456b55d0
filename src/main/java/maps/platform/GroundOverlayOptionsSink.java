/*
 * Each setter hands one ground overlay property to the receiver and returns nothing, and the
 * interface fixes no order of calls.
 */
package maps.platform;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import model.ImageDescriptor;

/**
 * Receives ground overlay options one setter at a time.
 */
public interface GroundOverlayOptionsSink {
    void setZIndex(float zIndex);

    void setAnchor(float anchorU, float anchorV);

    void setIcon(ImageDescriptor icon);

    void setDraggable(boolean draggable);

    /**
     * Width and height are boxed Float, so a caller may pass null for either.
     */
    void setPosition(LatLng location, Float width, Float height);

    void setAlpha(float transparency);

    void setBounds(LatLngBounds bounds);

    void setRotation(float bearing);

    void setVisible(boolean visible);
}
