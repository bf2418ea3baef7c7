/*
 * Downloads a StreetPojoList as JSON in the background and hands it to a callback on the UI
 * thread. The constructor starts an AsyncTask at once. doInBackground fetches and parses, and
 * onPostExecute calls the callback only when a list with a non-null inner list arrived. The
 * loading flag is true from the task's start to its end. setCallback has to be called right after
 * construction, before the task posts its result.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.content.Context;
import android.os.AsyncTask;

import com.ixvadex.pojo.StreetPojoList;

import app.core.StreetPojoCache;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import util.AppLog;

public class StreetPojoLoader {
    /**
     * Set in onPreExecute and cleared at the end of onPostExecute, on success and failure alike.
     */
    boolean loading = false;
    Context context;
    LoadCallback callback;

    public interface LoadCallback {
        void onLoaded(StreetPojoList list);
    }

    public StreetPojoLoader(Context context) {
        this.context = context;
        new LoadTask().execute();
    }

    private class LoadTask extends AsyncTask<Integer, Integer, String> {
        StreetPojoList streetPojoList;

        @Override
        protected void onPreExecute() {
            loading = true;
        }

        /**
         * Reports through a string: "null" when the fetch or parse failed or the inner list is
         * null, "true" otherwise. The list stays in the task's field for onPostExecute.
         */
        @Override
        protected String doInBackground(Integer... params) {
            streetPojoList = fetchStreetPojoList(context);
            if (streetPojoList == null) {
                AppLog.debug("StreetPanoramaView", "----------serverCubesList is null");
                return "null";
            } else {
                if (streetPojoList.getStreetPojoList() == null) {
                    AppLog.debug("StreetPanoramaView", "--------------serverCubesList getServerCubesList is null");
                    return "null";
                } else {
                    AppLog.debug("StreetPanoramaView", "streetPojoList is not null=" + (streetPojoList.getStreetPojoList().isEmpty() ? "empty" : streetPojoList.getStreetPojoList().get(0).getLat()));
                    return "true";
                }
            }
        }

        /**
         * Any exception from the callback, including a callback that was never set, is caught and
         * printed, and loading is cleared afterwards.
         */
        @Override
        protected void onPostExecute(String t) {
            try {
                if (t.equalsIgnoreCase("null")) {
                    loading = false;
                    return;
                }

                t.equalsIgnoreCase("true");
                callback.onLoaded(streetPojoList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            loading = false;
        }


    }

    /**
     * Parses with a default Gson. Malformed JSON prints the trace and returns null instead of
     * throwing.
     */
    public static Object parseJson(String string, @SuppressWarnings("rawtypes") Class objectClass) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        try {
            return gson.fromJson(string, objectClass);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null both when the download gives null and when parsing fails, so doInBackground
     * sees one null for either failure.
     */
    private StreetPojoList fetchStreetPojoList(Context context) {
        AppLog.debug("StreetPanoramaView", "Baslangıc");
        StreetPojoCache streetPojoCache = new StreetPojoCache();
        String jsonResult = streetPojoCache.fetchUrlAsString("http://www.panodata.example/streetpanoramaview/v2/streetpojolist.json");
        AppLog.debug("StreetPanoramaView", "jsonString result=" + jsonResult);
        if (jsonResult == null) {
            return null;
        } else {
            StreetPojoList list = (StreetPojoList) parseJson(jsonResult, StreetPojoList.class);
            if (list == null) {
                return null;
            } else {
                AppLog.debug("StreetPanoramaView", "Bıtıs");
                return list;
            }

        }
    }

    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }
}
