package com.privenex.appshut.logic;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;

public class SystemUtil {
    public static String TAG = SystemUtil.class.getSimpleName();

    /**
     * The package names of the installed applications: system apps when includeSystem is set,
     * the others when includeUser is set.
     */
    public static List<String> getInstalledApps(Context context, boolean includeSystem, boolean includeUser) {
        List<String> apps = new ArrayList<>();
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            boolean system = (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (system ? includeSystem : includeUser) {
                apps.add(info.packageName);
            }
        }
        return apps;
    }
}
