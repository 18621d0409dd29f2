/*
 * Runs the app once under Robolectric, either as a JUnit test or through main, which turns the
 * result into the process exit code. start() follows Android's order: the Application, then
 * MainActivity through setup(), then the service the app asked to start, and last the work left on
 * the main looper.
 */
package be.dalmevex.access

import android.util.Log
import be.dalmevex.access.ui.MainActivity
import be.dalmevex.sip.services.CoreService
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app with Robolectric standing in for the Android device: the Application from the
 * manifest, then MainActivity up to the foreground, and the service that the core asks for, as
 * Android would start it. The app's log (android.util.Log) goes to stdout.
 */
@RunWith(RobolectricTestRunner::class)
class Host {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        Log.i(TAG, "Application created: ${app.javaClass.name}")

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        Log.i(TAG, "${activity.get().javaClass.simpleName} is ${activity.get().lifecycle.currentState}")

        // Takes the first recorded start request, if there is one; with none, no service is
        // created.
        shadowOf(app).nextStartedService?.let {
            Robolectric.buildService(CoreService::class.java, it).create().startCommand(0, 1)
        }
        // Runs the messages still queued on the main thread, so posted start-up work happens
        // before start() returns.
        shadowOf(app.mainLooper).idle()
    }

    companion object {
        private const val TAG = "Host"

        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Host::class.java)
            result.failures.forEach { println(it.trace) }
            // Robolectric leaves a non-daemon thread behind, so the launcher ends the JVM itself.
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
