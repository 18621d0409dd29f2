/*
 * Checks that starting the core asks Android for CoreService and that the service creates its
 * notification channel. It also checks that the service keeps a foreground notification only while
 * a call exists.
 */
package be.dalmevex.sip.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import be.dalmevex.access.AppFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.linphone.core.RemoteSide
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class CoreServiceTest : AppFixture() {

    @Test
    fun theCoresStartStartsTheServiceWhichIsForegroundOnlyDuringCalls() {
        // Robolectric records the start request without running it, so the test builds and starts
        // the service from that intent itself.
        val intent = shadowOf(app).nextStartedService
        assertEquals(CoreService::class.java.name, intent.component!!.className)
        val service = Robolectric.buildService(CoreService::class.java, intent).create().startCommand(0, 1).get()
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(notifications.getNotificationChannel("be_dalmevex_access_core_service_notification_channel"))

        val call = RemoteSide.incomingCall(core, "sip:door1@example.org", "c1")
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("be_dalmevex_access_core_service_notification_channel", notification.channelId)
        // Secret visibility keeps the notification hidden on a secure lock screen.
        assertEquals(Notification.VISIBILITY_SECRET, notification.visibility)
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertFalse(shadowOf(service).isForegroundStopped)

        RemoteSide.hangUp(call)
        // Hanging up ends foreground mode without idling the looper.
        assertTrue(shadowOf(service).isForegroundStopped)
    }
}
