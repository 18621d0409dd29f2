/*
 * launch() clears the static instance of LinphoneApiImpl, sets up MainActivity and records what
 * reaches Dart's listener channels. cancelTimers() stops the push and background timers after each
 * test. Tests drive the app through call(), the activity controller and idle(), then check events
 * and the core.
 */
package be.dalmevex.access

import android.os.Looper
import be.dalmevex.access.ui.MainActivity
import io.flutter.plugin.common.BasicMessageChannel
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.linphone.core.Core
import org.linphone.core.tools.service.CoreManager
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import sip.pigeon.LinphoneApiImpl
import sip.pigeon.SipApi

/**
 * The app launched as Android launches it, with a fresh LinphoneApiImpl for each test and the
 * Dart side played on the engine's channels.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppFixture {
    lateinit var activity: ActivityController<MainActivity>
    val app get() = RuntimeEnvironment.getApplication()
    val core: Core get() = CoreManager.instance().core
    val api get() = LinphoneApiImpl.getOrCreate(app)
    val engine get() = activity.get().flutterEngine!!
    /** What Dart received on the SipListener channels: (method, message). */
    val events = mutableListOf<Pair<String, Any?>>()

    @Before
    fun launch() {
        // Reflection resets the private static instance to null so getOrCreate builds a new API;
        // without this, one test's API would carry over to the next.
        LinphoneApiImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        for (event in listOf("onAccountRegistrationStateChanged", "onCallStateChanged", "onInfoReceived")) {
            channel("SipListener.$event").setMessageHandler { message, reply ->
                events.add(event to message)
                // Replies with an empty list so every listener message gets an answer.
                reply.reply(listOf<Any?>())
            }
        }
    }

    @After
    fun cancelTimers() {
        api.getPushTimer()?.cancel()
        api.getBackgroundTimer()?.cancel()
    }

    fun channel(name: String) = BasicMessageChannel(engine.dartExecutor, "dev.flutter.pigeon.sip_pigeon.$name", SipApi.codec)

    /** Calls a SipApi method as Dart does; the reply is [result], or [code, message, details]. */
    fun call(method: String, vararg args: Any?): List<Any?> {
        var reply: Any? = null
        // No arguments are sent as null. The reply is read straight after send, so it must arrive
        // synchronously; if it does not, the cast of null throws.
        channel("SipApi.$method").send(if (args.isEmpty()) null else args.toList()) { reply = it }
        @Suppress("UNCHECKED_CAST")
        return reply as List<Any?>
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun toBackground() {
        activity.pause().stop()
    }

    fun waitUntil(seconds: Int, condition: () -> Boolean) {
        // Polls every 50 ms, running main-looper work each time, until the condition holds or the
        // time runs out; for example, seconds = 15 gives 15 000 ms. A timeout returns quietly, so
        // callers assert afterwards.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            idle()
        }
    }
}
