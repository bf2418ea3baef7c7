/*
 * Reads an installed package's version code as a long on any Android version. From API 28 it uses
 * the platform's long version code, otherwise the older int field. A nested class groups the API
 * 28 calls, and getVersionCode calls into it only after an SDK check.
 */
package packageinfo;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

/**
 * Helper for accessing features in PackageInfo.
 *
 */
public final class VersionCompat {
    /** Calls into API 28 methods. */
    private static class VersionCompatApi28 {
        static long getLongVersionCode(PackageInfo packageInfo) {
            return packageInfo.getLongVersionCode();
        }

        static Signature[] getSigningHistory(SigningInfo signingInfo) {
            return signingInfo.getSigningCertificateHistory();
        }

        static boolean hasMultipleSigners(SigningInfo signingInfo) {
            return signingInfo.hasMultipleSigners();
        }

        static boolean hasSigningCertificate(PackageManager packageManager, String packageName,
                byte[] certificate, int type) {
            return packageManager.hasSigningCertificate(packageName, certificate, type);
        }

        static Signature[] getApkSigners(SigningInfo signingInfo) {
            return signingInfo.getApkContentsSigners();
        }
    }

    public static long getVersionCode(PackageInfo pInfo) {
        if (Build.VERSION.SDK_INT >= 28) {
            return VersionCompatApi28.getLongVersionCode(pInfo);
        } else {
            // Older platforms lack the long accessor, so the int field is widened to long here.
            return pInfo.versionCode;
        }
    }
}
