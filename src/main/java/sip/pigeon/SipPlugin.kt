/*
 * Connects the Linphone-backed SIP implementation to a Flutter engine and ties the core's running
 * state to the host activity. On engine attach it starts the core, registers the API handler and
 * an event listener on the binary messenger, and registers the remote and local camera platform
 * views. While attached to an activity, it observes that activity's lifecycle. Start brings the
 * core to the foreground and starts it. Stop moves it to the background and stops the core only
 * when no push call is expected and no call is in progress.
 */
package sip.pigeon

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.embedding.engine.plugins.lifecycle.FlutterLifecycleAdapter

class SipPlugin : FlutterPlugin, ActivityAware, DefaultLifecycleObserver {
    private lateinit var linphoneApi: LinphoneApiImpl
    private var lifecycle: Lifecycle? = null

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        linphoneApi = LinphoneApiImpl.getOrCreate(flutterPluginBinding.applicationContext)
        // The core is started before the handler and views are registered, so the first messages
        // find it running.
        linphoneApi.startCore()

        SipApi.setUp(flutterPluginBinding.binaryMessenger, linphoneApi)

        val listener = SipListener(flutterPluginBinding.binaryMessenger)
        linphoneApi.addListener(flutterPluginBinding, listener)

        flutterPluginBinding.platformViewRegistry.registerViewFactory("remoteCameraView", RemoteCameraViewFactory(linphoneApi))
        flutterPluginBinding.platformViewRegistry.registerViewFactory("localCameraView", LocalCameraViewFactory(linphoneApi))
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Only this binding's listener is removed; the core is not stopped here.
        linphoneApi.removeListener(binding)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        Log.d("SipPlugin", "onAttachedToActivity")
        val activityLifecycle = FlutterLifecycleAdapter.getActivityLifecycle(binding)
        activityLifecycle.addObserver(this)
        lifecycle = activityLifecycle
    }

    override fun onDetachedFromActivityForConfigChanges() {
        // The observer is dropped here and re-added on reattach, so a configuration change does
        // not register it twice.
        lifecycle?.removeObserver(this)
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        val activityLifecycle = FlutterLifecycleAdapter.getActivityLifecycle(binding)
        activityLifecycle.addObserver(this)
        lifecycle = activityLifecycle
    }

    override fun onDetachedFromActivity() {
        lifecycle?.removeObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Log.d("SipPlugin", "onStart")
        linphoneApi.enterForeground()
        linphoneApi.startCore()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Log.d("SipPlugin", "onStop")
        linphoneApi.enterBackground()
        // Example: a push call that has not yet arrived makes isPushCallActive true, so the core
        // keeps running in the background to receive it.
        if (!linphoneApi.isPushCallActive() && linphoneApi.getCallState() == null) {
            linphoneApi.stopCore()
        } else {
            Log.d("SipPlugin", "Not stopping core as we're expecting a call or in a call")
        }
    }

    companion object {
        /**
         * Stores the activity class that the incoming-call notification intents target; it must be
         * set before a ringing notification is shown.
         */
        fun setMainActivity(activity: Class<*>) {
            ActivityHolder.set(activity)
        }
    }
}
