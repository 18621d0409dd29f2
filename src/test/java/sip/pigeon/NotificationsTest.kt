/*
 * Checks the call notifications: the text and title built from the names stored in @Before, the
 * fallbacks for unknown names and the permission check. It also covers how hang-ups, declines and
 * answers change or cancel a notification, and how the core stops itself at the push deadline.
 */
package sip.pigeon

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import be.dalmevex.access.AppFixture
import be.dalmevex.sip.broadcastreceivers.CorePushReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.GlobalState
import org.linphone.core.RemoteSide
import org.robolectric.Shadows.shadowOf

class NotificationsTest : AppFixture() {
    private val notifications get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Finds the notification posted under callId.hashCode(); the result is null when none is
     * showing.
     */
    private fun shown(callId: String): Notification? = shadowOf(notifications).getNotification(callId.hashCode())

    private fun text(callId: String) = shown(callId)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    private fun title(callId: String) = shown(callId)?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString()

    /**
     * Fires the action whose pending intent carries declineCall, as a tap would.
     */
    private fun tapDecline(callId: String) =
        shown(callId)!!.actions.first { shadowOf(it.actionIntent).savedIntent.action == "declineCall" }.actionIntent.send()

    private fun push(callId: String, from: String) =
        RemoteSide.pushReceived(core, """{"call-id":"$callId","from-uri":"$from"}""")

    @Before
    fun storeNames() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Names are keyed by the caller's user part and by the domain, so door1 at example.org
        // shows as Front door under Residence.
        call("storeNotificationInfo", NotificationInfo(mapOf("door1" to "Front door"), mapOf("example.org" to "Residence")))
    }

    @Test
    fun aPushInTheBackgroundShowsTheIncomingCallThenAMissedOneAfter10Seconds() {
        toBackground()
        CorePushReceiver.handlePush(app)
        var stoppedOn: Thread? = null
        core.addListener(object : CoreListenerStub() {
            override fun onGlobalStateChanged(core: Core, state: GlobalState, message: String) {
                if (state == GlobalState.Off) stoppedOn = Thread.currentThread()
            }
        })
        push("p1", "sip:door1@example.org")
        assertEquals("Incoming call - Front door", text("p1"))
        assertEquals("Residence", title("p1"))
        // The full-screen intent must resolve to an activity that the app declares.
        assertNotNull(app.packageManager.resolveActivity(shadowOf(shown("p1")!!.fullScreenIntent).savedIntent, 0))
        val started = System.currentTimeMillis()
        waitUntil(15) { core.globalState == GlobalState.Off }
        // started is taken after the push, so at least 9 s must pass before the core stops, and
        // the stop must run on the main thread.
        assertTrue(System.currentTimeMillis() - started >= 9_000)
        assertSame(Looper.getMainLooper().thread, stoppedOn)
        // When the deadline passes with no call, the same notification turns into a missed call.
        assertEquals("Missed call - Front door", text("p1"))
        assertEquals("Residence", title("p1"))
    }

    @Test
    fun unknownNamesFallBackAndASilentPushShowsNothing() {
        toBackground()
        push("p2", "sip:door9@elsewhere.org")
        // An unknown user part reads as the door, and an unknown domain gives the default title.
        assertEquals("Incoming call - the door", text("p2"))
        assertEquals("Acme Intercom", title("p2"))
        // A pn-silent parameter in the caller's address means nothing is posted.
        push("p3", "sip:door1@example.org;pn-silent")
        assertNull(shown("p3"))
    }

    @Test
    fun withoutThePermissionNothingIsShown() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        toBackground()
        push("p4", "sip:door1@example.org")
        assertNull(shown("p4"))
    }

    @Test
    fun releasedCallsAreNotifiedAsMissedOrAcceptedElsewhereAndAnswersCancel() {
        // An unanswered call that hangs up becomes a missed call, and tapping it opens the deep
        // link built from the caller's domain.
        RemoteSide.hangUp(RemoteSide.incomingCall(core, "sip:door1@example.org", "c1"))
        assertEquals("Missed call - Front door", text("c1"))
        val open = shadowOf(shown("c1")!!.contentIntent).savedIntent
        assertEquals("exampleapp://deeplink/project/example.org", open.dataString)

        RemoteSide.answeredElsewhere(RemoteSide.incomingCall(core, "sip:door1@example.org", "c2"))
        assertEquals("Call accepted elsewhere - Front door", text("c2"))
        assertNull(shown("c2")!!.contentIntent)

        toBackground()
        CorePushReceiver.handlePush(app)
        push("c3", "sip:door1@example.org")
        RemoteSide.incomingCall(core, "sip:door1@example.org", "c3")
        activity.newIntent(Intent("acceptCall"))
        assertNull(shown("c3"))
    }

    @Test
    fun aDeclineBeforeThePushedCallArrivesEndsWithThePushDeadline() {
        toBackground()
        CorePushReceiver.handlePush(app)
        push("d1", "sip:door1@example.org")
        // Declining before the call exists removes the notification, yet the core keeps running
        // until the push deadline.
        tapDecline("d1")
        waitUntil(15) { core.globalState == GlobalState.Off }
        assertEquals(GlobalState.Off, core.globalState)
        assertNull(shown("d1"))
        CorePushReceiver.handlePush(app)
        // The earlier decline does not reject this later call.
        assertEquals(Call.State.IncomingReceived, RemoteSide.incomingCall(core, "sip:door1@example.org", "d2").state)
    }

    @Test
    fun declineAndPushReceivers() {
        toBackground()
        assertEquals(GlobalState.Off, core.globalState)
        // An explicit PUSH_RECEIVED broadcast, delivered once the looper idles, starts the core
        // from the background.
        app.sendBroadcast(Intent("org.linphone.core.action.PUSH_RECEIVED").setPackage(app.packageName))
        idle()
        assertEquals(GlobalState.On, core.globalState)

        push("c1", "sip:door1@example.org")
        val call = RemoteSide.incomingCall(core, "sip:door1@example.org", "c1")
        tapDecline("c1")
        idle()
        // Tapping decline on a ringing call ends it with a Declined call log.
        assertEquals(Call.Status.Declined, call.callLog.status)
    }
}
