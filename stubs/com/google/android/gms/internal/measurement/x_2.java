// Stand-in for the Play services binder proxy base, which can't be had here: holds the remote
// binder d and its interface descriptor e.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class x_2 implements IInterface {
    public final IBinder d;
    public final String e;

    public x_2(IBinder d, String e) {
        this.d = d;
        this.e = e;
    }

    @Override
    public IBinder asBinder() {
        return this.d;
    }

    /**
     * A new data parcel, started with the interface token.
     */
    public final Parcel E() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.e);
        return data;
    }

    /**
     * Sends data as transaction code and returns the reply, its exception already read. data is
     * recycled.
     */
    public final Parcel c(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.d.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException | RuntimeException ex) {
            reply.recycle();
            throw ex;
        } finally {
            data.recycle();
        }
        return reply;
    }
}
