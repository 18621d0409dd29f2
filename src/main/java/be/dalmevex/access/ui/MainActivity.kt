/*
 * A Flutter host activity that sends its launch intent and every later intent through one handler.
 * An "acceptCall" action answers the pending call through the shared Linphone API. A link whose
 * host is "scan" is passed to the app links plugin taken from the running Flutter engine.
 */
package be.dalmevex.access.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.llfbandit.app_links.AppLinksPlugin
import io.flutter.embedding.android.FlutterActivity
import sip.pigeon.CallInfo
import sip.pigeon.LinphoneApiImpl
import sip.pigeon.MediaDirection

class MainActivity : FlutterActivity() {
    /**
     * Returns true when the call was accepted or the plugin reports it handled the intent. Returns
     * false when there is no engine or plugin, or when neither case matches.
     */
    fun handleIntent(intent: Intent): Boolean {
        if (intent.action == "acceptCall") {
            LinphoneApiImpl.getOrCreate(this).acceptCall(
                true,
                true,
                MediaDirection.RECV_ONLY,
                MediaDirection.SEND_RECV,
                CallInfo.ZRTP,
            )

            return true
        }
        // Scan deep links are forwarded to the app links plugin
        if (intent.data?.host == "scan") {
            Log.d("MainActivity", "APP LINKS PLUGIN: " + (flutterEngine?.plugins?.get(AppLinksPlugin::class.java) as? AppLinksPlugin))
            val plugin =
                flutterEngine?.plugins?.get(AppLinksPlugin::class.java) as? AppLinksPlugin ?: return false
            return plugin.onNewIntent(intent)
        }

        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The result is ignored here, so the activity starts normally whether or not the intent
        // was consumed.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        handleIntent(intent)
    }
}
