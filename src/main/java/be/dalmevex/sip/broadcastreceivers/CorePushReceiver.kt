/*
 * Starts the Linphone core through the shared API object whenever this broadcast arrives. The
 * action is only logged, so every action has the same effect. The start is posted to the main
 * looper and runs after onReceive returns.
 */
package be.dalmevex.sip.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import sip.pigeon.LinphoneApiImpl

class CorePushReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.d("CorePushReceiver", "onReceive " + intent.action);
        Handler(Looper.getMainLooper()).post {
            handlePush(context)
        }
    }

    companion object {
        fun handlePush(context: Context) {
            LinphoneApiImpl.getOrCreate(context).startCore()
        }
    }
}
