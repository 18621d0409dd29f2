/*
 * Sets up crash reporting and registers MainActivity with the SIP plugin, both before the base
 * application's own startup runs.
 */
package be.dalmevex.access

import android.app.Application
import be.dalmevex.access.ui.MainActivity
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import sip.pigeon.SipPlugin

class Application : Application() {
    override fun onCreate() {
        SentryAndroid.init(this) {
            configureSentry(it)
        }

        SipPlugin.setMainActivity(MainActivity::class.java)

        super.onCreate()
    }

    companion object {
        /**
         * Sits on the companion, so it can be called without an application instance; it sets only
         * the reporting endpoint and the mapping identifier.
         */
        fun configureSentry(options: SentryAndroidOptions) {
            options.dsn = "https://examplePublicKey@o0.ingest.sentry.io/0"

            options.proguardUuid = "00000000-0000-0000-0000-000000000000"
        }
    }
}
