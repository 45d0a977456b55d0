package services;

import android.os.Bundle;
import android.os.Parcel;

import common.ParcelablePayload;

/**
 * The configuration sent to the remote service, in its parcel form a Bundle.
 */
public final class ServiceConfig extends ParcelablePayload {
    public final Bundle values;

    public ServiceConfig(Bundle values) {
        this.values = values;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(this.values);
    }
}
