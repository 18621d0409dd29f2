// Plain stand-in for the Linphone SDK (no network).
package org.linphone.core.tools.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;

public abstract class CoreService extends Service {
    private static final String CHANNEL = "core_service";

    protected Notification mServiceNotification;
    protected boolean mIsInForegroundMode;

    public void createServiceNotificationChannel() {
        getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel(CHANNEL, "Service", NotificationManager.IMPORTANCE_LOW));
    }

    public void createServiceNotification() {
        mServiceNotification = new Notification.Builder(this, CHANNEL)
                .setSmallIcon(android.R.drawable.sym_call_incoming).build();
    }

    /**
     * isVideoCall is ignored in this stub, while the SDK uses it to choose the foreground service
     * type.
     */
    public void showForegroundServiceNotification(boolean isVideoCall) {
        if (mServiceNotification == null) createServiceNotification();
        startForeground(1, mServiceNotification);
    }

    public void hideForegroundServiceNotification() { stopForeground(STOP_FOREGROUND_REMOVE); }
}
