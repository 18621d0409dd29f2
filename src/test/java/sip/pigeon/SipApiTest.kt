/*
 * Drives each SipApi method over its Pigeon channel with call(). It then checks the result in the
 * core, in the replies and in the events Dart received. The areas covered are accounts, calls,
 * INFO messages, settings, the background start window, audio routing, camera views and error
 * replies.
 */
package sip.pigeon

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import be.dalmevex.access.AppFixture
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.linphone.core.AudioDevice
import org.linphone.core.Call
import org.linphone.core.GlobalState
import org.linphone.core.RemoteSide
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder

class SipApiTest : AppFixture() {
    private val alice = "sip:alice@example.org"

    /**
     * Only the username changes: bob is refused with 401 and alice registers.
     */
    private fun account(username: String) =
        AccountSpec(alice, username, "secret", null, true, false, true, 3600, "sip:example.org")

    @Test
    fun accountsLogInRegisterAndLogOut() {
        // A wrong user fails with the server's reply; logging in again replaces the account.
        assertEquals(listOf(null), call("login", listOf(account("bob"))))
        assertEquals(listOf(listOf(RegistrationState(alice, RegistrationStatus.FAILED, 401, "Unauthorized"))), call("getRegistrationStates"))
        call("login", listOf(account("alice")))
        assertEquals(listOf(listOf(RegistrationState(alice, RegistrationStatus.OK, 200, "OK"))), call("getRegistrationStates"))
        assertTrue(events.any { it.first == "onAccountRegistrationStateChanged" })
        // logout removes one account by its address and signOut removes all of them, each leaving
        // an empty list of states.
        call("logout", listOf(alice))
        assertEquals(listOf(emptyList<Any>()), call("getRegistrationStates"))
        call("login", listOf(account("alice")))
        call("signOut")
        assertEquals(listOf(emptyList<Any>()), call("getRegistrationStates"))
    }

    @Test
    fun accountCallsWithTheCoreOffDoNothing() {
        call("login", listOf(account("alice")))
        toBackground()
        // With the core stopped, logout, signOut and the new login change nothing, and
        // getRegistrationStates replies null. Back in the foreground, alice's account is the only
        // one and it registers again.
        call("logout", listOf(alice))
        call("signOut")
        call("login", listOf(account("bob")))
        assertEquals(listOf(null), call("getRegistrationStates"))
        activity.restart()
        assertEquals(RegistrationStatus.OK, (call("getRegistrationStates")[0] as List<*>).map { (it as RegistrationState).status }.single())
    }

    @Test
    fun callsAreAnsweredUpdatedAndDeclinedOverTheChannel() {
        val call = RemoteSide.incomingCall(core, "sip:door1@example.org", "c1")
        assertEquals(listOf(ApiCallState(CallStatus.INCOMING_RECEIVED, "sip:door1@example.org", "sip:local@localhost")), call("getCallState"))
        // Early media keeps the call in IncomingEarlyMedia until acceptCall connects it.
        call("acceptEarlyMedia", false, true, MediaDirection.INACTIVE, MediaDirection.SEND_RECV, null)
        assertEquals(Call.State.IncomingEarlyMedia, call.state)
        call("acceptCall", true, true, MediaDirection.RECV_ONLY, MediaDirection.SEND_RECV, CallInfo.SRTP)
        assertEquals(CallStatus.CONNECTED, (call("getCallState")[0] as ApiCallState).status)
        call("setCurrCallVideoDirection", MediaDirection.SEND_RECV)
        assertEquals(org.linphone.core.MediaDirection.SendRecv, call.currentParams.videoDirection)
        // declineCall on a connected call releases it, after which the state reads null.
        call("declineCall")
        assertEquals(Call.State.Released, call.state)
        assertEquals(listOf(null), call("getCallState"))
        assertTrue(events.count { it.first == "onCallStateChanged" } >= 6)
    }

    @Test
    fun declineBeforeACallEndsOnlyTheNextOneOnArrival() {
        // A decline with no call waits for one: the next incoming call is released at once as
        // Declined, and the one after it rings normally.
        call("declineCall")
        val rejected = RemoteSide.incomingCall(core, "sip:door1@example.org", "c1")
        assertEquals(Call.State.Released, rejected.state)
        assertEquals(Call.Status.Declined, rejected.callLog.status)
        assertEquals(Call.State.IncomingReceived, RemoteSide.incomingCall(core, "sip:door1@example.org", "c2").state)
    }

    @Test
    fun infoMessagesGoOutAndComeInToDart() {
        val call = RemoteSide.incomingCall(core, "sip:door1@example.org", "c1")
        call("sendInfoMessage", ApiInfoMessage("application", "door", "open"))
        // The sent INFO body keeps the type, subtype and UTF-8 text given from Dart.
        val sent = call.sentInfoMessages.single().content
        assertEquals(listOf("application", "door", "open"), listOf(sent.type, sent.subtype, sent.utf8Text))
        // An incoming INFO reaches Dart as an ApiInfoMessage with the same three parts.
        RemoteSide.infoReceived(call, "text", "plain", "hello")
        assertEquals("onInfoReceived" to listOf(ApiInfoMessage("text", "plain", "hello")), events.last())
    }

    @Test
    fun settingsReachTheCore() {
        call("configSetString", "sip", "contact", "sip:me@example.org")
        call("configSetBool", "net", "ipv6", true)
        call("setInCallTimeout", 7200L)
        call("setIncTimeout", 45)
        // The string and bool settings are written to the .linphonerc file in the app's files
        // directory, with the bool written as 1.
        val config = File(app.filesDir, ".linphonerc").readText()
        assertTrue(config, config.contains("contact=sip:me@example.org") && config.contains("ipv6=1"))
        // The Long and Int timeouts reach the core unchanged, as 7200 and 45.
        assertEquals(7200, core.inCallTimeout)
        assertEquals(45, core.incTimeout)
    }

    @Test
    fun backgroundStartRunsTheCoreFor20Seconds() {
        toBackground()
        val started = System.currentTimeMillis()
        // backgroundStart switches the core on while the app is in the background, and the core
        // stops itself after about 20 s; 19 000 ms is the lower bound checked.
        call("backgroundStart")
        assertEquals(GlobalState.On, core.globalState)
        waitUntil(25) { core.globalState == GlobalState.Off }
        assertEquals(GlobalState.Off, core.globalState)
        assertTrue(System.currentTimeMillis() - started >= 19_000)

        // A call answered in those 20 s keeps the core running.
        call("backgroundStart")
        val answered = RemoteSide.incomingCall(core, "sip:door1@example.org", "c1")
        call("acceptCall", false, true, MediaDirection.INACTIVE, MediaDirection.SEND_RECV, null)
        // A condition that never holds makes waitUntil wait the full 21 s, past the 20 s window,
        // while running looper work.
        waitUntil(21) { false }
        assertEquals(Call.State.StreamsRunning, answered.state)
        RemoteSide.hangUp(answered)
        idle()
        assertEquals(GlobalState.Off, core.globalState)
    }

    @Test
    fun audioGoesToBluetoothThenSpeakerThenEarpiece() {
        // Each added device outranks the last one: the earpiece alone while ringing, the speaker
        // once early media starts, and Bluetooth A2DP once the call is accepted.
        val audio = shadowOf(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        fun device(type: Int) = AudioDeviceInfoBuilder.newBuilder().setType(type).build()
        audio.addOutputDevice(device(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE), true)
        idle()
        val call = RemoteSide.incomingCall(core, "sip:door1@example.org", "c1")
        assertEquals(AudioDevice.Type.Earpiece, core.outputAudioDevice.type)
        audio.addOutputDevice(device(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER), true)
        idle()
        call("acceptEarlyMedia", false, true, MediaDirection.INACTIVE, MediaDirection.SEND_RECV, null)
        assertEquals(AudioDevice.Type.Speaker, core.outputAudioDevice.type)
        audio.addOutputDevice(device(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP), true)
        idle()
        call("acceptCall", false, true, MediaDirection.INACTIVE, MediaDirection.SEND_RECV, null)
        assertEquals(AudioDevice.Type.BluetoothA2DP, core.outputAudioDevice.type)
        RemoteSide.hangUp(call)
    }

    @Test
    fun cameraViewsBecomeTheCoresWindows() {
        val views = engine.platformViewRegistry
        // A remoteCameraView becomes the core's video window and a localCameraView becomes its
        // preview window, through the two factories.
        assertSame(views.createView(activity.get(), "remoteCameraView", 1, null).view, core.nativeVideoWindowId)
        assertSame(views.createView(activity.get(), "localCameraView", 2, null).view, core.nativePreviewWindowId)
    }

    @Test
    fun aFailingCallRepliesWithItsError() {
        // A null key in the map makes storeNotificationInfo throw. The reply is then a
        // three-element error list with the exception's class name first.
        val reply = call("storeNotificationInfo", NotificationInfo(mapOf(null to "Front door"), emptyMap()))
        assertEquals(3, reply.size)
        assertEquals("NullPointerException", reply[0])
    }
}
