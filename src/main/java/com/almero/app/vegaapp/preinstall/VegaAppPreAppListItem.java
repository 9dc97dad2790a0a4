/*
 * Builds the fixed list of offered apps by pairing, index by index, the name resource, icon
 * resource and package name arrays in Define; each VegaAppInfo holds one such entry.
 */
package com.almero.app.vegaapp.preinstall;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

public class VegaAppPreAppListItem {
    public List<VegaAppInfo> getAppInfoList(Resources mRes) {

        List<VegaAppInfo> list = new ArrayList<VegaAppInfo>();

        // Bounded by applicationName, so iconId and packageName must be at least as long.
        for (int i = 0; i < Define.applicationName.length; i++) {
            list.add(new VegaAppInfo(Define.applicationName[i], Define.iconId[i], Define.packageName[i]));
        }

        return list;
    }

    /**
     * appNameResource and appImgResource are resource ids; callers resolve them with getString and
     * similar calls.
     */
    public static class VegaAppInfo {
        int appNameResource;
        String appPackageName;
        int appImgResource;

        public VegaAppInfo(int appName, int appImg, String packageName) {
            appNameResource = appName;
            appImgResource = appImg;
            appPackageName = packageName;
        }

        public int getAppImgResource() {
            return appImgResource;
        }

        public int getAppName() {
            return appNameResource;
        }

        public String getAppPageckageName() {
            return appPackageName;
        }
    }
}
