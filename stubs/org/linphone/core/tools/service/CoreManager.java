// Plain stand-in for the Linphone SDK (no network).
package org.linphone.core.tools.service;

import android.content.*;
import android.content.pm.*;
import android.os.*;
import org.linphone.core.*;
import org.linphone.core.tools.Log;

public class CoreManager {
    private static CoreManager instance;

    private final Context context;
    private final Core core;
    private boolean serviceRunning;
    private boolean serviceForeground;

    /**
     * This stub's constructor only waits for the core to turn On and records itself as the
     * instance, while the SDK's manager also sets up much more.
     */
    public CoreManager(Context context, Core core) {
        this.context = context;
        this.core = core;
        core.addListener(new CoreListenerStub() {
            @Override
            public void onGlobalStateChanged(Core c, GlobalState state, String message) {
                if (state == GlobalState.On) startService();
            }
        });
        instance = this;
    }

    public static boolean isReady() { return instance != null; }

    public static CoreManager instance() { return instance; }

    public Core getCore() { return core; }

    public void setServiceRunning(boolean v) { serviceRunning = v; }

    public void setServiceRunningAsForeground(boolean v) { serviceForeground = v; }

    public void dispatchOnCoreThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    private void startService() {
        try {
            PackageManager pm = context.getPackageManager();
            String name = context.getPackageName();
            for (ServiceInfo info : pm.getPackageInfo(name, PackageManager.GET_SERVICES).services) {
                Class<?> cls = Class.forName(info.name, false, CoreManager.class.getClassLoader());
                if (CoreService.class.isAssignableFrom(cls)) {
                    context.startService(new Intent(context, cls));
                    return;
                }
            }
        } catch (Exception e) {
            Log.e("Could not start the core service:", e);
        }
    }
}
