/*
 * Read-only value holding one promoted app's icon resource id, display name and link.
 * MoreAppsPagerAdapter reads these values to fill one page.
 */
package com.client.Boxofficequiz;

import kotlin.jvm.internal.Intrinsics;

public final class MoreAppItem {

    private int iconRes;
    private String appName;
    private String appUrl;

    public final int getIconRes() {
        return this.iconRes;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getAppUrl() {
        return this.appUrl;
    }

    public MoreAppItem(int iconRes, String app_name, String app_url) {
        super();
        // Name and link must be non-null, or checkParameterIsNotNull throws; the icon id is stored
        // as given.
        Intrinsics.checkParameterIsNotNull(app_name, "app_name");
        Intrinsics.checkParameterIsNotNull(app_url, "app_url");
        this.iconRes = iconRes;
        this.appName = app_name;
        this.appUrl = app_url;
    }
}
