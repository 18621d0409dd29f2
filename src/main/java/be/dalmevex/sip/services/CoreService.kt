/*
 * Runs the Linphone core service as a foreground service while calls exist. onCreate builds the
 * notification channel and a core listener. That listener promotes the service to foreground on
 * the first call and demotes it on the last. Adding and removing the listener are dispatched to
 * the core thread through CoreManager, and adding is skipped while CoreManager is not ready. The
 * listener, the audio manager and the added flag live in the companion object, so every instance
 * of the service shares them.
 */
package be.dalmevex.sip.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.Factory
import org.linphone.core.tools.Log
import org.linphone.core.tools.service.CoreManager
import org.linphone.mediastream.Version
import sip.pigeon.R

class CoreService: org.linphone.core.tools.service.CoreService() {
    /**
     * Called from onCreate only on Android 8.0 and later, where NotificationChannel exists. The id
     * must match the one in createServiceNotification, and low importance keeps the notification
     * silent.
     */
    override fun createServiceNotificationChannel() {
        Log.i("[Core Service] Android >= 8.0 detected, creating notification channel");

        val notificationManager = NotificationManagerCompat.from(this)

        val id = "be_dalmevex_access_core_service_notification_channel"
        val serviceChannel = NotificationChannel(
            id,
            "Acme Intercom Service",
            NotificationManager.IMPORTANCE_LOW,
        )
        serviceChannel.description = "Used to keep incoming call(s) alive"
        serviceChannel.enableVibration(false)
        serviceChannel.enableLights(false)
        serviceChannel.setShowBadge(false)

        notificationManager.createNotificationChannel(serviceChannel)
    }

    override fun createServiceNotification() {
        val channelId = "be_dalmevex_access_core_service_notification_channel"

        // Secret visibility hides the notification on the lock screen, and ongoing with no
        // auto-cancel keeps it from being swiped away while the service is in the foreground.
        mServiceNotification = NotificationCompat.Builder(this, channelId)
            .setContentTitle("Acme Intercom")
            .setContentText("Acme Intercom is currently active")
            .setSmallIcon(R.drawable.notification_icon)
            .setAutoCancel(false)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
            .setWhen(System.currentTimeMillis())
            .setShowWhen(true)
            .setOngoing(true)
            .build()
    }

    override fun showForegroundServiceNotification(isVideoCall: Boolean) {
        // The notification is built on first use, so this works even if createServiceNotification
        // has not run yet.
        if (mServiceNotification == null) {
            createServiceNotification()
        }

        try {
            // From Android 10 the phone-call foreground type is passed explicitly. Every start
            // reuses id 1, so a repeat replaces the existing notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(1, mServiceNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL)
            } else {
                startForeground(1, mServiceNotification)
            }
        } catch (e: Exception) {
            // The exception is logged and not rethrown, and the caller carries on as if the
            // service were in the foreground.
            Log.e("Can't start service as foreground!", e)
        }
    }

    override fun hideForegroundServiceNotification() {
        // Passing true also removes the notification, not just the foreground state.
        stopForeground(true)
    }
    /**
     * Returning null means clients cannot bind to this service.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * super.onCreate() is not called, so this method sets up the channel, the audio manager and
     * the listener itself.
     */
    override fun onCreate() {
        // Makes sure the Linphone factory singleton exists before any listener touches the core.
        Factory.instance()

        if (Version.sdkAboveOrEqual(Version.API26_O_80)) {
            createServiceNotificationChannel()
        }

        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager

        // Each onCreate overwrites the companion's listener, so the listener added later is always
        // the one from the newest instance.
        coreListener = object : CoreListenerStub() {
            override fun onFirstCallStarted(core: Core) {
                Log.i("[Core Service] First call started")

                // Falls back to the first call in the list when the core has no current call.
                var call = core.currentCall
                if (call == null) call = core.calls[0]
                if (call != null) {
                    // The check keeps a second promotion from posting the notification again while
                    // the service is already in the foreground.
                    if (!isInForeground(this@CoreService)) {
                        startForeground(call.currentParams.isVideoEnabled);
                    }
                } else {
                    Log.w("[Core Service] Couldn't find current call...");
                }
            }

            override fun onLastCallEnded(core: Core) {
                Log.i("[Core Service] Last call ended")
                // stopForeground checks the flag too; this outer check only avoids its warning
                // log.
                if (isInForeground(this@CoreService)) {
                    stopForeground();
                }
            }

        }

        // coreListenerAdded is set inside the dispatched runnable, so it stays false until the
        // core thread has run it.
        addCoreListener();

        Log.i("[Core Service] Created")
    }

    @Synchronized
    override fun onDestroy() {
        Log.i("[Core Service] Stopping")

        if (CoreManager.isReady()) {
            CoreManager.instance().setServiceRunning(false)
        }

        // The flag is shared by all instances, so clearing it here lets the next instance add its
        // own listener.
        if (coreListenerAdded) {
            removeCoreListener()
            // Cleared at once even though the removal runs later on the core thread, so a later
            // onStartCommand adds the listener again.
            coreListenerAdded = false
        }

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i("[Core Service] Started")

        // Retries when the attempt in onCreate dispatched nothing because CoreManager was not
        // ready yet.
        if (!coreListenerAdded) {
            addCoreListener()
        }

        if (CoreManager.isReady()) {
            CoreManager.instance().setServiceRunning(true)
        }

        // START_STICKY asks the system to recreate the service after it is killed. The system then
        // calls this method again with a null intent.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        Log.i("[Core Service] Task removed")
        super.onTaskRemoved(rootIntent)
    }

    fun addCoreListener() {
        Log.i("[Core Service] Trying to add the Service's CoreListener to the Core...")

        // If a call is already active when the listener attaches, onFirstCallStarted has already
        // passed, so the service is promoted here directly.
        val addListenerRunnable = Runnable {
            if (CoreManager.isReady()) {
                val core = CoreManager.instance().core
                if (core != null) {
                    Log.i("[Core Service] Core Manager found, adding our listener")
                    core.addListener(coreListener)
                    coreListenerAdded = true
                    Log.i("[Core Service] CoreListener succesfully added to the Core")

                    if (core.callsNb > 0) {
                        Log.w("[Core Service] Core listener added while at least one call active!")
                        var call = core.currentCall
                        if (call == null) call = core.calls[0]
                        if (call != null) {
                            startForeground(call.currentParams.isVideoEnabled)
                        } else {
                            Log.w("[Core Service] Couldn't find current call...");
                        }
                    }
                } else {
                    Log.e("[Core Service] CoreManager instance found but Core is null!")
                }
            } else {
                Log.w("[Core Service] CoreManager isn't ready yet...")
            }
        }

        // When CoreManager is not ready, nothing is dispatched and the flag stays false until the
        // next onStartCommand.
        if (CoreManager.isReady()) {
            CoreManager.instance().dispatchOnCoreThread(addListenerRunnable)
        }
    }

    fun removeCoreListener() {
        Log.i("[Core Service] Trying to remove the Service's CoreListener from the Core...")

        // Taken now: by the time the removal runs, a new instance may have replaced the shared
        // listener.
        val listener = coreListener
        val removeListenerRunnable = Runnable {
            if (CoreManager.isReady()) {
                val core = CoreManager.instance().core
                if (core != null) {
                    Log.i("[Core Service] Core Manager found, removing our listener")
                    core.removeListener(listener)
                }

                // Runs even when the core is null, so CoreManager stops treating the service as
                // foreground either way.
                CoreManager.instance().setServiceRunningAsForeground(false)
            } else {
                Log.w("[Core Service] CoreManager isn't available anymore...")
            }
        }

        if (CoreManager.isReady()) {
            CoreManager.instance().dispatchOnCoreThread(removeListenerRunnable)
        } else {
            Log.w("[Core Service] CoreManager isn't available anymore...")
        }
    }

    /**
     * The video flag is only handed to showForegroundServiceNotification, which does not read it.
     */
    fun startForeground(isVideoCall: Boolean) {
        Log.i("[Core Service] Starting service as foreground")
        showForegroundServiceNotification(isVideoCall)
        mIsInForegroundMode = true

        if (CoreManager.isReady()) {
            CoreManager.instance().setServiceRunningAsForeground(mIsInForegroundMode)
        }
    }

    fun stopForeground() {
        // Repeated stops do nothing; only the first stop after a start hides the notification.
        if (!mIsInForegroundMode) {
            Log.w("[Core Service] Service isn't in foreground mode, nothing to do");
            return;
        }

        Log.i("[Core Service] Stopping service as foreground")
        hideForegroundServiceNotification()
        mIsInForegroundMode = false

        if (CoreManager.isReady()) {
            CoreManager.instance().setServiceRunningAsForeground(mIsInForegroundMode)
        }
    }

    companion object {
        fun isInForeground(coreService: CoreService): Boolean {
            return coreService.mIsInForegroundMode;
        }

        /**
         * Held in the companion, so these fields outlive any one service instance and a recreated
         * service sees whatever onDestroy left behind.
         */
        private var coreListener: CoreListenerStub? = null
        private var audioManager: AudioManager? = null
        private var coreListenerAdded = false
    }
}
