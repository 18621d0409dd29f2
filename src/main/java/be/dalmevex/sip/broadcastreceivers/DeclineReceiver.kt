/*
 * Declines the current call through the shared Linphone API object whenever this broadcast
 * arrives. The action is only logged, so every action has the same effect. The decline is posted
 * to the main looper and runs after onReceive returns.
 */
package be.dalmevex.sip.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import sip.pigeon.LinphoneApiImpl

class DeclineReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.d("DeclineReceiver", "onReceive " + intent.action);
        Handler(Looper.getMainLooper()).post {
            declineCall(context)
        }
    }

    companion object {
        fun declineCall(context: Context) {
            LinphoneApiImpl.getOrCreate(context).declineCall()
        }
    }
}
