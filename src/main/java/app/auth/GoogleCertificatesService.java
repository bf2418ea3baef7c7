/*
 * Binder interface exposing a j5.b_2 value and an int version; both calls may throw
 * RemoteException.
 */
package app.auth;

import android.os.IInterface;
import android.os.RemoteException;

public interface GoogleCertificatesService extends IInterface {
    j5.b_2 getCertificateWrapper() throws RemoteException;

    int getVersion() throws RemoteException;
}
