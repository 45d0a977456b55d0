package common;

import android.os.Parcelable;

/**
 * A payload sent over a binder in its own parcel form.
 */
public abstract class ParcelablePayload implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
