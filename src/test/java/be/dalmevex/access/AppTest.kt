/*
 * Checks the launched app end to end. Start-up enables Sentry and records MainActivity for
 * notifications, and the main screen attaches both plug-ins and starts the core. Going to the
 * background stops the core unless a call is expected or exists. Intents either answer a call or
 * pass scan links on.
 */
package be.dalmevex.access

import android.content.Intent
import android.net.Uri
import com.llfbandit.app_links.AppLinksPlugin
import io.sentry.Sentry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.linphone.core.Call
import org.linphone.core.GlobalState
import org.linphone.core.MediaDirection
import org.linphone.core.MediaEncryption
import org.linphone.core.RemoteSide
import sip.pigeon.ActivityHolder
import sip.pigeon.SipPlugin
import be.dalmevex.access.ui.MainActivity

class AppTest : AppFixture() {

    @Test
    fun startInitialisesSentryAndRegistersTheScreenThatNotificationsOpen() {
        assertTrue(app is Application)
        assertTrue(Sentry.isEnabled())
        assertEquals("https://examplePublicKey@o0.ingest.sentry.io/0", Sentry.getCurrentScopes().options.dsn)
        assertEquals(MainActivity::class.java, ActivityHolder.get())
    }

    @Test
    fun mainScreenAttachesBothPluginsStartsTheCoreAndAnswersOnTheChannels() {
        assertNotNull(engine.plugins.get(SipPlugin::class.java))
        assertNotNull(engine.plugins.get(AppLinksPlugin::class.java))
        assertEquals(GlobalState.On, core.globalState)
        // With no call in progress, the reply is a one-element list holding null.
        assertEquals(listOf(null), call("getCallState"))
        RemoteSide.incomingCall(core, "sip:door1@example.org", "c1")
        assertEquals("onCallStateChanged", events.last().first)
    }

    @Test
    fun backgroundStopsTheCoreUnlessACallIsExpectedOrExists() {
        toBackground()
        assertEquals(GlobalState.Off, core.globalState)
        api.startCore()
        RemoteSide.pushReceived(core, """{"call-id":"c1","from-uri":"sip:door1@example.org"}""")
        activity.restart()
        assertEquals(GlobalState.On, core.globalState)
        // The pushed call is still expected, so stopping the activity now leaves the core on.
        activity.stop()
        assertEquals(GlobalState.On, core.globalState)
        val call = RemoteSide.incomingCall(core, "sip:door1@example.org", "c1")
        // A call in progress keeps the core on through another trip to the background.
        activity.restart().stop()
        assertEquals(GlobalState.On, core.globalState)
        RemoteSide.hangUp(call)
        // The core stops only once the call is gone and the main looper has run.
        idle()
        assertEquals(GlobalState.Off, core.globalState)
    }

    @Test
    fun acceptCallIntentAnswersAndScanLinksGoToTheAppLinksPlugin() {
        val call = RemoteSide.incomingCall(core, "sip:door1@example.org", "c1")
        activity.newIntent(Intent("acceptCall"))
        // The acceptCall intent answers at once, with video received only, two-way audio and ZRTP
        // encryption.
        assertEquals(Call.State.StreamsRunning, call.state)
        val params = call.currentParams
        assertTrue(params.isVideoEnabled && params.isAudioEnabled)
        assertEquals(MediaDirection.RecvOnly, params.videoDirection)
        assertEquals(MediaDirection.SendRecv, params.audioDirection)
        assertEquals(MediaEncryption.ZRTP, params.mediaEncryption)

        val links = engine.plugins.get(AppLinksPlugin::class.java) as AppLinksPlugin
        // Only the scan link is passed to the app links plug-in and reported as handled. A project
        // deep link and an intent without data return false and leave latestLink as it was.
        assertTrue(activity.get().handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://scan/door1"))))
        assertEquals("exampleapp://scan/door1", links.latestLink)
        assertFalse(activity.get().handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://deeplink/project/x"))))
        assertFalse(activity.get().handleIntent(Intent(Intent.ACTION_MAIN)))
        assertEquals("exampleapp://scan/door1", links.latestLink)
    }
}
