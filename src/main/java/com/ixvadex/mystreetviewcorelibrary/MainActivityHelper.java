package com.ixvadex.mystreetviewcorelibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;

import app.core.StreetPojoCache;

import com.ixvadex.pojo.StreetPojo;
import com.ixvadex.pojo.StreetPojoList;

import java.io.ByteArrayOutputStream;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Random;

import util.AppLog;

public class MainActivityHelper {

    /**
     * quality runs from 0 to 100 as in Bitmap.compress; lossless formats such as PNG ignore it.
     */
    public static byte[] compressBitmap(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream compressedBitmapStream = new ByteArrayOutputStream();
        bitmap.compress(format, quality, compressedBitmapStream);
        return compressedBitmapStream.toByteArray();
    }

    /**
     * The SIM country comes first, then the network country except on CDMA phones. Only two-letter
     * codes are accepted, uppercased. Returns null when neither qualifies or the lookup throws.
     */
    private static String detectCountryIso(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String simCountry = telephonyManager.getSimCountryIso();
            if (simCountry != null && simCountry.length() == 2) {
                return simCountry.toUpperCase(Locale.US);
            }

            if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                String networkCountry = telephonyManager.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) {
                    return networkCountry.toUpperCase(Locale.US);
                }
            }
        } catch (Exception ignored) {
            // Fall back to locale.
        }
        return null;
    }

    public static String getLocaleCountry(Context context) {
        // May be an empty string when the locale has no country.
        return context.getResources().getConfiguration().locale.getCountry();
    }

    /**
     * Closes the keyboard and brings back hidden controls, so every control the tutorial points
     * at is on screen.
     */
    public static void prepareTutorial(MainActivity activity) {
        activity.hideKeyboard();
        activity.setControlsShown(false);
    }

    public static int dpToPx(Context context, int dp) {
        // Adds 0.5 so truncation rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);

    }

    /**
     * Draws without replacement: each pick moves from the unseen table to the seen table, and the
     * list is saved. Once all are seen, seen becomes unseen again. Returns null when both tables
     * are empty or no entry matches the mode.
     */
    private StreetPojo getRandomStreetPojo(Context context, int mode) {
        StreetPojoList streetPojoList = StreetPojoCache.loadPojoList(context);
        Hashtable<Long, StreetPojo> streetPojos = streetPojoList.getHashtableStreetPojos();
        Hashtable<Long, StreetPojo> streetPojosSeen = streetPojoList.getHashtableStreetPojosSeen();
        int maxSize = streetPojos.size();
        int maxSizeSeen = streetPojosSeen.size();
        AppLog.logInfo(
                "StreetPanoramaView",
                "getRandomStreetViewFromHashtable maxSize=" + maxSize
                        + " maxSizeSeen=" + maxSizeSeen);
        if (maxSize == 0 && maxSizeSeen == 0) {

            return null;
        } else if (maxSize == 0 && maxSizeSeen > 0) {
            // Reset

            Hashtable<Long, StreetPojo> streetPojosTemp = (Hashtable<Long, StreetPojo>) streetPojosSeen
                    .clone();
            streetPojoList.setHashtableStreetPojos(streetPojosSeen);
            streetPojoList.setHashtableStreetPojosSeen(new Hashtable<Long, StreetPojo>());
            streetPojos = streetPojoList.getHashtableStreetPojos();
            streetPojosSeen = streetPojoList.getHashtableStreetPojosSeen();
        }

        Object[] keys = streetPojos.keySet().toArray();
        Object key = keys[new Random().nextInt(keys.length)];
        StreetPojo streetPojo = streetPojos.remove(key);
        streetPojosSeen.put((Long) key, streetPojo);
        // Saved before the mode check, so entries that do not match are used up as well.
        StreetPojoCache.savePojoList(context, streetPojoList);

        if (!matchesMode(streetPojo, mode)) {
            // Each retry moves one more entry to seen; after a full cycle the tables swap back. When
            // no entry matches, null lets the caller fall back to the built-in places.
            Hashtable<Long, StreetPojo> allStreetPojos = new Hashtable<Long, StreetPojo>(streetPojos);
            allStreetPojos.putAll(streetPojosSeen);
            for (StreetPojo candidate : allStreetPojos.values()) {
                if (matchesMode(candidate, mode)) {
                    return getRandomStreetPojo(context, mode);
                }
            }
            return null;
        }
        return streetPojo;
    }

    /**
     * Same rounding as dpToPx.
     */
    public static int dpToPixels(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isInEuropeanUnion(Context context) {
        // Falls back to the locale country when telephony gives no code.
        String countryIso = detectCountryIso(context);
        if (countryIso == null) {
            countryIso = getLocaleCountry(context);
        }

        String[] euCountries = {
                "AT", // Austria
                "BE", // Belgium
                "BG", // Bulgaria
                "HR", // Croatia
                "CY", // Cyprus
                "CZ", // Czech Republic
                "DK", // Denmark
                "EE", // Estonia
                "FI", // Finland
                "FR", // France
                "DE", // Germany
                "GR", // Greece
                "HU", // Hungary
                "IE", // Ireland
                "IT", // Italy
                "LV", // Latvia
                "LT", // Lithuania
                "LU", // Luxembourg
                "MT", // Malta
                "NL", // Netherlands
                "PL", // Poland
                "PT", // Portugal
                "RO", // Romania
                "SK", // Slovakia
                "SI", // Slovenia
                "ES", // Spain
                "SE", // Sweden
                "GB", // United Kingdom
        };
        // Exact, case-sensitive match; telephony codes are uppercased, but the locale country is
        // used as returned.
        for (String country : euCountries) {
            if (countryIso.equals(country)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesMode(StreetPojo streetPojo, int mode) {
        // Mode 0 matches every requested mode
        if (streetPojo.getMode() == 0) {
            return true;
        }
        return streetPojo.getMode() == mode;
    }

    public StreetPojo getStreetPojoOrDefault(Context context, int mode) {
        StreetPojo streetPojo = getRandomStreetPojo(context, mode);
        if (streetPojo != null) {
            return streetPojo;
        }
        // Built-in fallback when the cache is empty; this array must not be empty, or nextInt
        // throws.
        int random = new Random().nextInt(AppConstants.streetPojos.length);
        return AppConstants.streetPojos[random];
    }
}
