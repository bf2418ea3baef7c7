/*
 * A serializable bean of configuration values, each with a built-in default that a setter can
 * replace. It holds a fetch time, a street list URL and version, two map page URLs, a local-host
 * loading flag, an ad unit id, and two app version numbers. The class has no logic of its own; it
 * only stores and returns these values.
 */
package com.ixvadex.pojo;

import java.io.Serializable;

public class IxvaDexConfig implements Serializable {
    /**
     * An explicit UID lets instances saved earlier still deserialize after compatible edits.
     * Changing it makes those saved instances fail with InvalidClassException.
     */
    static final long serialVersionUID = 1L;

    /**
     * This is a boxed Long, so setFetchTime(null) is accepted and getFetchTime then returns null
     * even though the default is 0.
     */
    private Long fetchTime = (long) 0;
    private int versionStreetPojoList = 9;

    private String urlStreetPojoList = "http://www.data-host.example/panorama/v2/streetpojolist.json";
    /**
     * The field keeps its "is" prefix, while the accessor pair is isLoadWebViewFromLocalHost and
     * setLoadWebViewFromLocalHost. Tools that map by field name and tools that map by accessor
     * therefore see different property names.
     */
    private boolean isLoadWebViewFromLocalHost = true;
    private String urlWebViewMap = "https://map-host.example/index.htm";
    private String urlWebViewCoverageMap = "https://map-host.example/coveragemap.htm";
    private String admob_adUnitId_main_bottom = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Both app version fields start at the same number, so a fresh instance reports no gap between
     * the last available version and the minimum working version.
     */
    private int appVersionLastAvailable = 151518300;

    private int appVersionMinWorking = 151518300;


    /**
     * The field initializers run here, so every instance built with new starts with the defaults
     * above. Java deserialization does not run this constructor and instead takes each field's
     * value from the stream.
     */
    public IxvaDexConfig() {
        super();
    }

    public String getAdmob_adUnitId_main_bottom() {
        return admob_adUnitId_main_bottom;
    }

    public int getAppVersionLastAvailable() {
        return appVersionLastAvailable;
    }

    public int getAppVersionMinWorking() {
        return appVersionMinWorking;
    }

    public Long getFetchTime() {
        return fetchTime;
    }

    public String getUrlStreetPojoList() {
        return urlStreetPojoList;
    }

    public String getUrlWebViewCoverageMap() {
        return urlWebViewCoverageMap;
    }

    public String getUrlWebViewMap() {
        return urlWebViewMap;
    }

    public int getVersionStreetPojoList() {
        return versionStreetPojoList;
    }

    public boolean isLoadWebViewFromLocalHost() {
        return isLoadWebViewFromLocalHost;
    }

    public void setAdmob_adUnitId_main_bottom(String admob_adUnitId_main_bottom) {
        this.admob_adUnitId_main_bottom = admob_adUnitId_main_bottom;
    }

    public void setAppVersionLastAvailable(int appVersionLastAvailable) {
        this.appVersionLastAvailable = appVersionLastAvailable;
    }

    public void setAppVersionMinWorking(int appVersionMinWorking) {
        this.appVersionMinWorking = appVersionMinWorking;
    }

    public void setFetchTime(Long fetchTime) {
        this.fetchTime = fetchTime;
    }

    public void setLoadWebViewFromLocalHost(boolean isLoadWebViewFromLocalHost) {
        this.isLoadWebViewFromLocalHost = isLoadWebViewFromLocalHost;
    }

    public void setUrlStreetPojoList(String urlStreetPojoList) {
        this.urlStreetPojoList = urlStreetPojoList;
    }

    public void setUrlWebViewCoverageMap(String urlWebViewCoverageMap) {
        this.urlWebViewCoverageMap = urlWebViewCoverageMap;
    }

    public void setUrlWebViewMap(String urlWebViewMap) {
        this.urlWebViewMap = urlWebViewMap;
    }

    public void setVersionStreetPojoList(int versionStreetPojoList) {
        this.versionStreetPojoList = versionStreetPojoList;
    }
}
