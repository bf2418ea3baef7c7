/*
 * Calls a remote Binder interface whose descriptor is given to the superclass along with the
 * IBinder. Each method packs its arguments into a request parcel obtained from zza() and passes it
 * to zzB with a fixed code. It then reads the result from the returned reply and recycles the
 * reply. The codes 5, 6, 7 and 8 must match the numbering used by the remote implementation.
 */
package app.auth;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class GoogleCertificatesProxy extends zza implements GoogleCertificatesApi {
    GoogleCertificatesProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override
    public final boolean isCertificateAllowed(zzs query, j5.b_2 objectWrapper) throws RemoteException {
        Parcel data = zza();
        // Arguments are written in the order the remote side reads them: query first, then the
        // wrapper.
        zzc.zzc(data, query);
        zzc.zze(data, objectWrapper);
        Parcel reply = zzB(5, data);
        // The result is read before recycle, since a recycled parcel must not be read again.
        boolean result = zzc.zzf(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final zzq getAppCertificates(zzo request) throws RemoteException {
        Parcel data = zza();
        zzc.zzc(data, request);
        Parcel reply = zzB(6, data);
        zzq certificates = (zzq) zzc.zza(reply, zzq.CREATOR);
        reply.recycle();
        return certificates;
    }

    @Override
    public final zzq getCertificatesForPackage(zzo request) throws RemoteException {
        Parcel data = zza();
        zzc.zzc(data, request);
        Parcel reply = zzB(8, data);
        zzq certificates = (zzq) zzc.zza(reply, zzq.CREATOR);
        reply.recycle();
        return certificates;
    }

    @Override
    public final boolean isGoogleSignatureValid() throws RemoteException {
        Parcel reply = zzB(7, zza());
        boolean result = zzc.zzf(reply);
        reply.recycle();
        return result;
    }
}
