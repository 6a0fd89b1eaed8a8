package de.peltezo.owa.lib.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds a survey URL from the base URL plus numbered p0 to p8 query parameters. Values are
 * inserted exactly as given.
 */
public class URLBuilder {

    private String sampleID;

    private String baseUrl;

    private String displayname;

    private String deviceId;

    private String timeStamp;

    private String site;

    private String appName;

    private String libVersion;

    private String backLink;

    /**
     * Build the url
     *
     * @return the url-string
     */
    public String build() {
        // "p8=app" is always added first, so the parameter list is never empty and the URL always
        // gets at least one parameter.
        List<String> params = new ArrayList<String>(Arrays.asList("p8=app"));
        String url = baseUrl;

        // Fields left null are omitted. The remaining parameters follow in p0 to p7 order after
        // p8.
        if (displayname != null) {
            params.add("p0=" + displayname);
        }
        if (deviceId != null) {
            params.add("p1=" + deviceId);
        }
        if (timeStamp != null) {
            params.add("p2=" + timeStamp);
        }
        if (sampleID != null) {
            params.add("p3=" + sampleID);
        }
        if (site != null) {
            params.add("p4=" + site);
        }
        if (appName != null) {
            params.add("p5=" + appName);
        }
        if (libVersion != null) {
            params.add("p6=" + libVersion);
        }
        if (backLink != null) {
            params.add("p7=" + backLink);
        }

        // baseUrl must have been set, since contains is called on it. If it already has a query
        // string, parameters are joined with "&". For example, "/survey" with deviceId "d1"
        // becomes "/survey?p8=app&p1=d1".
        if (!baseUrl.contains("?") && params.size() > 0) {
            url += "?";
        } else {
            url += "&";
        }
        for (String param : params) {
            url += param;
            // Each parameter starts with a different key, so indexOf finds this entry's own
            // position. As a result, "&" is placed between parameters but never after the last
            // one.
            if (params.indexOf(param) + 1 < params.size()) {
                url += "&";
            }
        }

        return url;
    }

    /**
     * Set the app name
     *
     * @param appName
     *            the app name
     * @return this builder
     */
    public URLBuilder setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    /**
     * Set the back link
     *
     * @param backLink
     *            the back link
     * @return this builder
     */
    public URLBuilder setBackLink(String backLink) {
        this.backLink = backLink;
        return this;
    }

    /**
     * Set the base url
     *
     * @param baseUrl
     *            the base url
     * @return this builder
     */
    public URLBuilder setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * Set the device id
     *
     * @param deviceId
     *            the device id
     * @return this builder
     */
    public URLBuilder setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    /**
     * Set the displayname
     *
     * @param displayname
     *            the displayname
     * @return this builder
     */
    public URLBuilder setDisplayname(String displayname) {
        this.displayname = displayname;
        return this;
    }

    /**
     * Set the lib version
     *
     * @param libVersion
     *            the lib version
     * @return this builder
     */
    public URLBuilder setLibVersion(String libVersion) {
        this.libVersion = libVersion;
        return this;
    }

    /**
     * Set the sample-id
     *
     * @param sampleID
     *            the sample-id
     * @return this builder
     */
    public URLBuilder setSampleID(String sampleID) {
        this.sampleID = sampleID;
        return this;
    }

    /**
     * Set the site
     *
     * @param site
     *            the site
     * @return this builder
     */
    public URLBuilder setSite(String site) {
        this.site = site;
        return this;
    }

    /**
     * Set the timestamp
     *
     * @param timeStamp
     *            the timestamp
     * @return this builder
     */
    public URLBuilder setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }
}
