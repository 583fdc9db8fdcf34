// Stand-in for Bugly crash reporting (an outside service, not rebuilt here): reports nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
