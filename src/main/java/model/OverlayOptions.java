/*
 * A mutable bag of ground overlay settings; every field is public and keeps its Java default until
 * set.
 */
package model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Ground overlay options, filled through TypedHolder's setters.
 */
public final class OverlayOptions {
    public float zIndex;
    public float anchorU;
    public float anchorV;
    public float width;
    public float height;
    public float transparency;
    public float bearing;
    public ImageDescriptor image;
    public boolean clickable;
    public boolean visible;
    /**
     * Location and bounds start null.
     */
    public LatLng location;
    public LatLngBounds bounds;
}
