/*
 * Builds and posts the call notifications for the SIP layer on Android. Constructing it registers
 * two high-importance channels, one for ringing calls and one for other call outcomes, and the two
 * show methods post to these by channel ID. Each show method first checks the notification
 * permission, then reads the persisted doorphone and project names synchronously to label the
 * notification from the remote address's username and domain. Notifications are keyed by the hash
 * of the call ID, so a call's outcome notification replaces its ringing one, and cancel removes
 * either.
 */
package sip.pigeon

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import be.dalmevex.sip.broadcastreceivers.DeclineReceiver
import be.dalmevex.sip.proto.NativePersistence
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.linphone.core.Address
import org.linphone.core.Call

class NotificationsManager(private val context: Context) {
    companion object {
        /**
         * Shared by the ringing channel and the incoming-call builder; in Android's vibration
         * format the entries alternate between pause and vibrate durations in milliseconds,
         * starting with a pause.
         */
        private val vibrationPattern = longArrayOf(500, 1000)
    }

    /**
     * First touched in init, so the manager is created during construction.
     */
    val notificationManager: NotificationManagerCompat by lazy { NotificationManagerCompat.from(context) }

    init {
        val channels = arrayOf(
            NotificationChannel(
                "be.dalmevex.access.notification",
                "Incoming call notification",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                setVibrationPattern(vibrationPattern)
            },
            NotificationChannel(
                "be.dalmevex.access.notification.call.state",
                "Other call state notification",
                NotificationManager.IMPORTANCE_HIGH
            )
        )
        // These channel IDs must match the ones passed to NotificationCompat.Builder below;
        // re-registering an existing ID does not reset user-changed settings or add a duplicate
        // channel.
        notificationManager.createNotificationChannels(channels.toList())
    }

    /**
     * Expects the same ID the show methods post under, which is callId.hashCode().
     */
    fun cancel(notificationId: Int) {
        notificationManager.cancel(notificationId)
    }

    fun showIncomingCall(callId: String, remoteAddress: Address) {
        // Without POST_NOTIFICATIONS the method logs and returns, so no ringing notification
        // appears at all.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            Log.w("NotificationsManager", "Notification permission not granted!")
            return
        }
        // The !! makes a null from ActivityHolder.get() throw here; SipPlugin.setMainActivity is
        // what stores that class.
        val intent =
            Intent(Intent.ACTION_MAIN, null).setClass(context, ActivityHolder.get()!!)

        val accept =
            Intent(Intent.ACTION_MAIN, null).setClass(
                context,
                ActivityHolder.get()!!
            ).setAction("acceptCall")
        val decline =
            Intent(context, DeclineReceiver::class.java).setAction("declineCall")
        // Request codes 1 and 2 keep the accept and decline PendingIntents distinct; accept
        // reopens the activity with action acceptCall, while decline is sent as a broadcast to
        // DeclineReceiver.
        val acceptPendingIntent = PendingIntent.getActivity(
            context,
            1,
            accept,
            PendingIntent.FLAG_IMMUTABLE
        )
        val declinePendingIntent = PendingIntent.getBroadcast(context, 2, decline, PendingIntent.FLAG_IMMUTABLE)

        // Blocks the calling thread until the persisted store emits its first value.
        val nativePersistence: NativePersistence = runBlocking { PersistenceStore.get(context).data.first() }
        val projectName: String? = nativePersistence.projectsMap[remoteAddress.domain]
        // A username absent from the map falls back to a generic label, giving "Incoming call -
        // the door".
        val doorphoneName = nativePersistence.doorphonesMap.getOrDefault(remoteAddress.username, "the door")

        val pendingIntent =
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)

        // Full-screen intent pointing at the main activity
        val fullscreenIntent = PendingIntent.getActivity(
            context,
            0,
            Intent(context, ActivityHolder.get()!!),
            PendingIntent.FLAG_IMMUTABLE
        )

        // The caller shown by CallStyle is the project name mapped from the address domain, or the
        // app name when that is missing or empty.
        val name = if (projectName.isNullOrEmpty()) context.getString(R.string.app_name) else projectName
        val person = Person.Builder().setName(name).setBot(true).build()
        val notificationBuilder = NotificationCompat.Builder(
            context,
            "be.dalmevex.access.notification"
        ).setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.ic_call)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setColor(Color.argb(255, 164, 148, 92))
            .setStyle(
                NotificationCompat.CallStyle.forIncomingCall(
                    person,
                    declinePendingIntent,
                    acceptPendingIntent
                )
            ).setFullScreenIntent(fullscreenIntent, true)
            .setWhen(System.currentTimeMillis()).addPerson(
            person
        ).setVibrate(vibrationPattern)
        // Because the fallback above is non-empty, the else branch runs only when the map stores
        // an empty name.
        if (!doorphoneName.isNullOrEmpty()) {
            notificationBuilder.setContentText("Incoming call - $doorphoneName")
        } else {
            notificationBuilder.setContentText("Incoming call")
        }
        val notification = notificationBuilder.build()
        // FLAG_INSISTENT repeats the sound and vibration until the notification is cancelled or
        // opened.
        notification.flags = notification.flags or Notification.FLAG_INSISTENT

        // Uses the same ID as showMissedCall for this call, so the outcome notification replaces
        // this one.
        notificationManager.notify(callId.hashCode(), notification)
    }

    fun showMissedCall(callId: String, callStatus: Call.Status, remoteAddress: Address) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            Log.w("NotificationsManager", "Notification permission not granted!")
            return
        }
        val notificationBuilder = NotificationCompat.Builder(
            context,
            "be.dalmevex.access.notification.call.state"
        )
        val nativePersistence: NativePersistence = runBlocking { PersistenceStore.get(context).data.first() }
        val projectName: String? = nativePersistence.projectsMap[remoteAddress.domain]
        // The empty fallback here means an unknown doorphone leaves just the reason text.
        val doorphoneName = nativePersistence.doorphonesMap.getOrDefault(remoteAddress.username, "")

        val defaultTitle = context.getString(R.string.app_name)
        val title = if (projectName.isNullOrEmpty()) defaultTitle else projectName

        notificationBuilder.setSmallIcon(R.drawable.ic_call)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(Notification.CATEGORY_MISSED_CALL)
            .setColor(Color.argb(255, 164, 148, 92))
            .setAutoCancel(true)
            .setWhen(System.currentTimeMillis())
            .setContentTitle(title)
        // Only a missed call gets a tap action, a VIEW deep link whose path ends with the remote
        // domain; other outcomes open nothing when tapped.
        if (callStatus == Call.Status.Missed) {
            val navigationUrl = Uri.parse("exampleapp://deeplink/project/" + remoteAddress.domain)
            val intent = Intent(Intent.ACTION_VIEW, navigationUrl)
            notificationBuilder.setContentIntent(
                PendingIntent.getActivity(
                    context, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        // Example: AcceptedElsewhere with the doorphone name "Gate" gives "Call accepted elsewhere
        // - Gate"; any status other than Missed or AcceptedElsewhere reads "Call ended".
        val reason = when (callStatus) {
            Call.Status.Missed -> "Missed call"
            Call.Status.AcceptedElsewhere -> "Call accepted elsewhere"
            else -> "Call ended"
        }
        if (!doorphoneName.isNullOrEmpty()) {
            notificationBuilder.setContentText("$reason - $doorphoneName")
        } else {
            notificationBuilder.setContentText(reason)
        }
        val notification = notificationBuilder.build()

        notificationManager.notify(callId.hashCode(), notification)
    }
}
