/*
 * Rebuilds a MethodInvocation from a parcel as a Parcelable.Creator. createFromParcel reads fields
 * until the parcel position reaches end, routing each by SafeParcelReader.m(u). Fields may
 * therefore arrive in any order, and a repeated id keeps its last value. Ids 1 to 9 map, in order,
 * to the nine MethodInvocation constructor arguments.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MethodInvocationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.D(parcel);
        long startTime = 0;
        long endTime = 0;

        int resultCode = 0;
        int paramsCount = 0;
        int methodKey = 0;
        // These are the defaults for ids absent from the parcel. For example, a parcel carrying
        // only ids 1 and 2 yields id 3 as 0, both long times as 0, both strings null, id 8 as 0
        // and id 9 as -1.
        int serviceId = -1;

        String packageName =null;
        String gmsCoreVersion =null;

        int firstDeviceId = 0;

        while (parcel.dataPosition() < end) {
            int u = SafeParcelReader.u(parcel);
            switch (SafeParcelReader.m(u)) {
                case 1:
                    paramsCount = SafeParcelReader.w(parcel, u);
                    break;
                case 2:
                    methodKey = SafeParcelReader.w(parcel, u);
                    break;
                case 3:
                    resultCode = SafeParcelReader.w(parcel, u);
                    break;
                case 4:
                    startTime = SafeParcelReader.y(parcel, u);
                    break;
                case 5:
                    endTime = SafeParcelReader.y(parcel, u);
                    break;
                case 6:
                    packageName = SafeParcelReader.g(parcel, u);
                    break;
                case 7:
                    gmsCoreVersion = SafeParcelReader.g(parcel, u);
                    break;
                case 8:
                    firstDeviceId = SafeParcelReader.w(parcel, u);
                    break;
                case 9:
                    serviceId = SafeParcelReader.w(parcel, u);
                    break;
                default:
                    // Ids outside 1 to 9 go to SafeParcelReader.C rather than to any constructor
                    // argument.
                    SafeParcelReader.C(parcel, u);
                    break;
            }
        }
        SafeParcelReader.l(parcel, end);
        return new MethodInvocation(paramsCount, methodKey, resultCode, startTime, endTime, packageName, gmsCoreVersion, firstDeviceId, serviceId);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MethodInvocation[i];
    }
}
