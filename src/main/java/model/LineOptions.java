package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class LineOptions implements Parcelable {
    public ArrayList points;
    public float width;
    public int color;
    public float zIndex;
    public boolean visible;
    public boolean geodesic;
    public boolean clickable;
    public LineCap startCap;
    public LineCap endCap;
    public int jointType;
    public ArrayList pattern;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes, in this order: the point count then latitude and longitude of each point, width,
     * color, zIndex, visible, geodesic, clickable (booleans as 0 or 1), the start and end caps'
     * types, jointType, and the pattern through writeList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.points.size());
        for (LatLng point : (ArrayList<LatLng>) this.points) {
            dest.writeDouble(point.latitude);
            dest.writeDouble(point.longitude);
        }
        dest.writeFloat(this.width);
        dest.writeInt(this.color);
        dest.writeFloat(this.zIndex);
        dest.writeInt(this.visible ? 1 : 0);
        dest.writeInt(this.geodesic ? 1 : 0);
        dest.writeInt(this.clickable ? 1 : 0);
        dest.writeInt(this.startCap.type);
        dest.writeInt(this.endCap.type);
        dest.writeInt(this.jointType);
        dest.writeList(this.pattern);
    }
}
