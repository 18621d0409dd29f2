/*
 * Adapts a Linphone Core to the app's SipApi. One shared instance, built by getOrCreate, owns the
 * core and forwards its registration, call-state and INFO events to every registered SipListener.
 * A non-silent push that arrives while the app is backgrounded shows an incoming-call
 * notification. A 10 s Timer per push, like the 20 s one from backgroundStart, posts to the main
 * handler and stops the core if no call is running. The flags inBackground, pushCallActive and
 * rejectIncoming are shared by the listener, those timer tasks and the API methods. Many API
 * methods return early unless the core's global state is On, and every method that reads core
 * needs initCore to have set it.
 */
package sip.pigeon

import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.linphone.core.Account
import org.linphone.core.Address
import org.linphone.core.AudioDevice
import org.linphone.core.Call
import org.linphone.core.Content
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.Factory
import org.linphone.core.GlobalState
import org.linphone.core.InfoMessage
import org.linphone.core.LogLevel
import org.linphone.core.MediaDirection
import org.linphone.core.MediaEncryption
import org.linphone.core.RegistrationState
import sip.pigeon.MediaDirection as ApiMediaDirection
import sip.pigeon.RegistrationState as ApiRegistrationState

/**
 * The constructor alone leaves core unset; getOrCreate runs initCore right after construction, and
 * a later initCore on the same instance returns at once.
 */
class LinphoneApiImpl(private val context: Context): SipApi {

    companion object {
        private const val TAG = "LinphoneApiImplementation"
        private const val LINPHONE_RC_NAME = ".linphonerc"
        private const val LINPHONE_RC_NAME_FACTORY = "linphonerc"
        /**
         * Milliseconds to wait after a push before stopping an idle core: 10000 ms is 10 s,
         * widened to Long for Timer.schedule.
         */
        private const val PUSH_TIMER_DELAY_MAX = 10000

        /**
         * Process-wide instance. Only the context from the first getOrCreate call is kept, and the
         * contexts of later calls are ignored.
         */
        private var instance: LinphoneApiImpl? = null

        fun getOrCreate(context: Context): LinphoneApiImpl {
            if (instance == null) {
                instance = LinphoneApiImpl(context)
                instance!!.initCore()
            }
            return instance!!
        }
    }

    /**
     * Set only inside initCore. If createCore throws, it stays unset, and any method that reads it
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var core: Core
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Keyed by a caller-chosen object. Adding under an existing key replaces the earlier listener,
     * so each key gets at most one callback per event.
     */
    private val listeners = mutableMapOf<Any, SipListener> ()
    private val callNotifier = NotificationsManager(context)

    /**
     * Starts true, so until enterForeground is called the core counts as backgrounded and may be
     * stopped when idle.
     */
    private var inBackground = true
    /**
     * Set when a non-silent push is shown as an incoming call while backgrounded. Cleared when the
     * call arrives or when the push timer stops the core.
     */
    private var pushCallActive = false
    /**
     * Set by declineCall when no call exists yet. The next IncomingReceived call is terminated,
     * and no missed-call notice is shown if the push timer expires first.
     */
    private var rejectIncoming = false
    /**
     * Holds the timeout of the latest push only; each new push cancels the previous one before
     * scheduling its own.
     */
    private var pushTimer: Timer? = null
    private var backgroundTimer: Timer? = null

    /**
     * Registered in initCore. Its callbacks update the flags above and tell every listener of each
     * event.
     */
    private val coreListener: CoreListenerStub = object: CoreListenerStub() {
        override fun onAccountRegistrationStateChanged(
            core: Core,
            account: Account,
            state: RegistrationState?,
            message: String
        ) {
            // The state, message and account are only logged here; listeners receive just the
            // callback argument.
            Log.d(TAG, "onAccountRegistrationStateChanged: $state for user id ${ account.params.identityAddress?.asString()}")
            listeners.values.forEach {
                it.onAccountRegistrationStateChanged {  }
            }
        }

        override fun onAccountRemoved(core: Core, account: Account) {
            Log.d(TAG, "onAccountRemoved: for user id ${ account.params.identityAddress?.asString()}")
        }

        override fun onCallStateChanged(
            core: Core,
            call: Call,
            state: Call.State,
            message: String
        ) {
            super.onCallStateChanged(core, call, state, message)

            Log.d(TAG, "Call state changed: ${state.name}")

            when (state) {
                // Both push flags are cleared whether or not the call was rejected, because the
                // call the push announced has now arrived.
                Call.State.IncomingReceived -> {
                    if (rejectIncoming) {
                        call.terminate()
                    }

                    pushCallActive = false
                    rejectIncoming = false
                }
                // After a missed or accepted-elsewhere call is reported, stopping the core is
                // posted to the main handler, so it runs after this callback returns and only if
                // no call remains and the app is backgrounded.
                Call.State.Released -> {
                    if (call.callLog.status == Call.Status.Missed) {
                        reportMissedCall("${call.callLog.callId}", call.remoteAddress)
                    }
                    else if (call.callLog.status == Call.Status.AcceptedElsewhere) {
                        reportAcceptedElsewhere("${call.callLog.callId}", call.remoteAddress)
                    }
                    mainHandler.post {
                        stopCoreIfIdle(core, this@LinphoneApiImpl)
                    }
                }
                // Answering dismisses this call's notification. The id goes through a string
                // template, so a null id becomes the text "null".
                Call.State.Connected -> {
                    removeCallLog("${call.callLog.callId}")
                }
                // Here a null call id skips the removal instead.
                Call.State.Error, Call.State.End -> {
                    call.callLog.callId?.let { removeCallLog(it) }
                }
                else -> {}
            }

            // configure audio device
            val audioDevices = core.getAudioDevices()
            // The output is re-picked on every state change: a Bluetooth or A2DP device that can
            // play wins, else the speaker, else the earpiece. For example, with only an earpiece
            // and a speaker present the speaker is chosen, and with none of them the output is set
            // to null.
            var bluetoothDevice = audioDevices.firstOrNull {
                (
                        it.type == AudioDevice.Type.Bluetooth || it.type == AudioDevice.Type.BluetoothA2DP
                ) && it.hasCapability(AudioDevice.Capabilities.CapabilityPlay)
            }
            val speakerDevice = audioDevices.firstOrNull {
                it.type == AudioDevice.Type.Speaker
            }
            val earpieceDevice = audioDevices.firstOrNull {
                it.type == AudioDevice.Type.Earpiece
            }

            if (bluetoothDevice == null) {
                bluetoothDevice = speakerDevice ?: earpieceDevice
            }
            core.outputAudioDevice = bluetoothDevice

            listeners.values.forEach {
                it.onCallStateChanged {  }
            }
        }

        override fun onGlobalStateChanged(core: Core, state: GlobalState, message: String) {
            super.onGlobalStateChanged(core, state, message)

            Log.d(TAG, "onGlobalStateChanged: ${state.name}")
        }

        override fun onInfoReceived(core: Core, call: Call, message: InfoMessage) {
            super.onInfoReceived(core, call, message)

            // Missing content, type, subtype or text each become an empty string before
            // forwarding.
            val messageApi = ApiInfoMessage(
                message.content?.type ?: "",
                message.content?.subtype ?: "",
                message.content?.utf8Text ?: ""
            )
            listeners.values.forEach {
                it.onInfoReceived(messageApi) {  }
            }
        }

        override fun onPushNotificationReceived(core: Core, payload: String?) {
            super.onPushNotificationReceived(core, payload)
            Log.d(TAG, "Push notification received: $payload")

            var callId: String? = null
            var from: Address? = null
            var silent = true

            // A null payload returns before any timer is scheduled, so this path never stops the
            // core.
            if (payload == null) return

            // If parsing fails, for example when the from-uri key is missing, callId may already
            // be set while from stays null and silent stays true. The timer then only stops the
            // core and shows no missed call.
            try {
                val data = JSONObject(payload)
                callId = data.getString("call-id")
                from = Factory.instance().createAddress(data.getString("from-uri"))

                if (from != null) {
                    // A from-uri carrying the pn-silent parameter marks a push that shows no
                    // incoming-call notification and, in the timer, no missed call.
                    silent = from.hasUriParam("pn-silent")

                    // The notification is shown from the push itself only while backgrounded; in
                    // the foreground nothing is shown here.
                    if (!silent && isInBackground()) {
                        pushCallActive = true
                        reportPushCall(callId, from)
                    }
                }
            } catch (ex: Exception) {
                Log.w(TAG, "Could not handle push notification: $ex")
            }

            // Fires on the Timer thread and hands the work to the main thread, where the core is
            // used. It stops the core only if the app is still backgrounded and no call arrived.
            // For a non-silent push, the incoming notification is then turned into a missed-call
            // one, unless the call was declined before it arrived. A decline for a call that never
            // arrived ends here.
            val timerTask = object : TimerTask() {
                override fun run() {
                    mainHandler.post {
                        if (isInBackground() && core.callsNb == 0) {
                            Log.d(TAG, "Did not receive call after receiving push notification, stopping core")
                            pushCallActive = false
                            core.stop()
                            if (!silent && callId != null && from != null) {
                                Log.d(TAG, "Push was not a re-register push, updating call notification to a missed call one")
                                removeCallLog(callId)
                                if (!rejectIncoming) reportMissedCall(callId, from)
                            }
                        }
                        rejectIncoming = false
                    }
                }
            }

            // stop the core again after 10 seconds if no call has been received
            pushTimer?.cancel()
            // A fresh Timer is needed because a cancelled java.util.Timer cannot schedule again.
            pushTimer = Timer()
            pushTimer?.schedule(timerTask, PUSH_TIMER_DELAY_MAX.toLong())
        }
    }

    /**
     * Registered with mainHandler in initCore, so these run on the main thread. Any added or
     * removed device makes the core reload its sound devices, while null or empty arrays are
     * ignored.
     */
    private val audioDeviceCallback = object : AudioDeviceCallback() {
        override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
            if (!addedDevices.isNullOrEmpty()) {
                Log.d(TAG, "[${addedDevices.size}] new device(s) have been added")
                core.reloadSoundDevices()
            }
        }

        override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
            if (!removedDevices.isNullOrEmpty()) {
                Log.d(TAG, "[${removedDevices.size}] existing device(s) have been removed")
                core.reloadSoundDevices()
            }
        }
    }

    private fun initCore() {
        if (this::core.isInitialized) {
            return
        }

        val factory = Factory.instance()
        factory.enableLogcatLogs(true)
        factory.loggingService.setLogLevel(LogLevel.Warning)

        try {
            // Both config files live in the app's files dir: .linphonerc is passed as the config
            // path and linphonerc as the factory config path.
            val pathLinphoneRc = context.filesDir.absolutePath + "/" + LINPHONE_RC_NAME
            val pathLinphoneRcFactory = context.filesDir.absolutePath + "/" + LINPHONE_RC_NAME_FACTORY

            core = factory.createCore(pathLinphoneRc, pathLinphoneRcFactory, context)
            core.isPushNotificationEnabled = true

            // Cameras whose name contains StaticImage are dropped. The exact name
            // FrontFacingCamera is preferred, else the first remaining camera, else null. For
            // example, ["StaticImage x", "Back"] gives "Back".
            val cameraList = core.videoDevicesList.filter { !it.contains("StaticImage") }
            val frontCamera = cameraList.firstOrNull { it == "FrontFacingCamera" } ?: cameraList.firstOrNull()
            core.videoDevice = frontCamera
            // The default output is the speaker if one is listed; onCallStateChanged later sets
            // the output for each call.
            val speaker = core.audioDevices.firstOrNull { it.type == AudioDevice.Type.Speaker }
            core.defaultOutputAudioDevice = speaker
            core.isCallToneIndicationsEnabled = false

            core.addListener(coreListener)
            val audioManager: AudioManager =
                context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.registerAudioDeviceCallback(audioDeviceCallback, mainHandler)

        } catch (e: IllegalArgumentException) {
            Log.e(TAG, "Failed to create core: $e")
        }
    }

    /**
     * Stops the core only when no call exists and the app is backgrounded; otherwise it does
     * nothing.
     */
    private fun stopCoreIfIdle(core: Core, impl: LinphoneApiImpl) {
        if (core.callsNb == 0 && impl.isInBackground()) {
            Log.d(TAG, "Call released, stopping core")
            core.stop()
        }
    }

    fun enterForeground() {
        Log.d(TAG, "Entering foreground")
        inBackground = false
    }

    fun enterBackground() {
        Log.d(TAG, "Entering background")
        inBackground = true
    }

    fun setVideoWindow(video: View) {
        core.nativeVideoWindowId = video
    }

    fun removeListener(key: Any) {
        listeners.remove(key)
    }

    fun getBackgroundTimer(): Timer? {
        return backgroundTimer
    }

    fun isRejectIncoming(): Boolean {
        return rejectIncoming
    }

    fun getPushTimer(): Timer? {
        return pushTimer
    }

    fun isInBackground(): Boolean {
        return inBackground
    }

    fun isPushCallActive(): Boolean {
        return pushCallActive
    }

    /**
     * Setting true has the same effect as declineCall when there is no current call.
     */
    fun setRejectIncoming(value: Boolean) {
        rejectIncoming = value
    }

    fun setPushCallActive(value: Boolean) {
        pushCallActive = value
    }

    /**
     * Any pending background stop is cancelled first, so this start is not undone 20 s later. The
     * core starts only from Off or Ready; any other state is just logged.
     */
    fun startCore() {
        backgroundTimer?.cancel()
        if (core.globalState in arrayOf(GlobalState.Off, GlobalState.Ready)) {
            core.start()
        } else {
            Log.d(TAG, "start(): core not in valid state to be started (${core.globalState})")
        }
    }

    fun setPreviewWindow(previewWindow: View) {
        core.nativePreviewWindowId = previewWindow
    }

    fun addListener(key: Any, listener: SipListener) {
        listeners[key] = listener
    }

    /**
     * Replaces the reference without cancelling the old timer, so a timer dropped this way still
     * fires.
     */
    fun setPushTimer(timer: Timer?) {
        pushTimer = timer
    }

    /**
     * A no-op when the core is already Off. Otherwise it stops the core even during a call, unlike
     * stopCoreIfIdle.
     */
    fun stopCore() {
        if (core.globalState == GlobalState.Off) {
            return
        }

        Log.d(TAG, "Stopping core")
        core.stop()
    }

    fun toMediaEncryption(enc: CallInfo): MediaEncryption {
        return when(enc) {
            CallInfo.ZRTP -> MediaEncryption.ZRTP
            CallInfo.SRTP -> MediaEncryption.SRTP
            CallInfo.DTLS -> MediaEncryption.DTLS
            CallInfo.NONE -> MediaEncryption.None
        }
    }

    /**
     * INACTIVE, RECV_ONLY and SEND_RECV map to their Linphone counterparts; no branch yields
     * SendOnly.
     */
    fun toMediaDirection(media: ApiMediaDirection): MediaDirection {
        return when(media) {
            ApiMediaDirection.INACTIVE -> MediaDirection.Inactive
            ApiMediaDirection.RECV_ONLY -> MediaDirection.RecvOnly
            ApiMediaDirection.SEND_RECV -> MediaDirection.SendRecv
        }
    }

    /**
     * Connected, StreamsRunning and Updating all become CONNECTED, while any other state, for
     * example Paused or OutgoingRinging, becomes UNHANDLED.
     */
    fun toCallState(state: Call.State): CallStatus {
        return when(state) {
            Call.State.IncomingReceived -> { CallStatus.INCOMING_RECEIVED }
            Call.State.Released -> { CallStatus.RELEASED }
            Call.State.Connected, Call.State.StreamsRunning, Call.State.Updating -> { CallStatus.CONNECTED }
            else -> {
                return CallStatus.UNHANDLED
            }
        }
    }

    /**
     * An accepted-elsewhere call uses the missed-call notification, with its own status passed
     * along.
     */
    fun reportAcceptedElsewhere(callId: String, remoteAddress: Address) {
        callNotifier.showMissedCall(callId, Call.Status.AcceptedElsewhere, remoteAddress)
    }
    fun reportPushCall(callId: String, remoteAddress: Address) {
        callNotifier.showIncomingCall(callId, remoteAddress)
    }
    fun reportMissedCall(callId: String, remoteAddress: Address) {
        callNotifier.showMissedCall(callId, Call.Status.Missed, remoteAddress)
    }

    /**
     * The notification id is the String hash of the call id, so the same id always targets the
     * same notification. For example, "a" gives 97.
     */
    fun removeCallLog(callId: String) {
        callNotifier.cancel(callId.hashCode())
    }

    override fun configSetString(section: String, key: String, value: String) {
        core.config.setString(section, key, value)
    }

    override fun configSetBool(section: String, key: String, value: Boolean) {
        core.config.setBool(section, key, value)
    }

    /**
     * Does nothing unless the core is On. Identities are compared with asString, the full address
     * form, and every matching account is removed; an address with no match is skipped.
     */
    override fun logout(addresses: List<String>) {
        if (core.globalState != GlobalState.On) {
            return
        }

        addresses.forEach {
            core.accountList.filter { account ->
                account.params.identityAddress?.asString() == it
            }.forEach { account ->
                core.removeAccount(account)
            }
        }
    }

    override fun backgroundStart() {
        // The timer first fires after 20 s and cancels itself, so the core is stopped once, on the
        // main thread, unless a call is running. startCore() cancels it.
        if (core.globalState == GlobalState.On) {
            // A core that is already On gets neither a start nor a stop timer.
            return
        }

        Log.d(TAG, "Starting core for background processing")
        core.start()

        // Replaces backgroundTimer without cancelling a timer set by an earlier call.
        backgroundTimer = Timer().apply {
            schedule(object: TimerTask() {
                override fun run() {
                    mainHandler.post {
                        Log.d(TAG, "Stopping core after 20 seconds")
                        if (core.callsNb == 0) core.stop()
                    }
                    backgroundTimer?.cancel()
                }
            }, 20_000, 20_000)
        }
    }
    /**
     * Parameters are derived from the current call; with no call or no params nothing happens.
     * Encryption is set only when one is given, and null keeps what createCallParams produced.
     */
    override fun acceptCall(video: Boolean, mic: Boolean, videoDir: ApiMediaDirection, audioDir: ApiMediaDirection, mediaEncryption: CallInfo?) {
        val params = core.createCallParams(core.currentCall)
        if (params != null) {
            params.isVideoEnabled = video
            params.isAudioEnabled = mic
            params.videoDirection = toMediaDirection(videoDir)
            params.audioDirection = toMediaDirection(audioDir)

            mediaEncryption?.let {
                params.mediaEncryption = toMediaEncryption(it)
            }

            core.currentCall?.acceptWithParams(params)
        }
    }
    /**
     * Builds the same parameters as acceptCall but answers with early media, so media can flow
     * before the call is accepted.
     */
    override fun acceptEarlyMedia(video: Boolean, mic: Boolean, videoDir: ApiMediaDirection, audioDir: ApiMediaDirection, mediaEncryption: CallInfo?) {
        val params = core.createCallParams(core.currentCall)
        if (params != null) {
            params.isVideoEnabled = video
            params.isAudioEnabled = mic
            params.videoDirection = toMediaDirection(videoDir)
            params.audioDirection = toMediaDirection(audioDir)

            mediaEncryption?.let {
                params.mediaEncryption = toMediaEncryption(it)
            }

            core.currentCall?.acceptEarlyMediaWithParams(params)
        }
    }
    override fun declineCall() {
        // With no current call yet, the flag makes the next incoming call end on arrival, and the
        // push timer still stops the core if that call never arrives. Cancelling the push timer
        // stops the push of a declined call from later being reported as missed.
        if (core.currentCall != null) {
            core.currentCall!!.terminate()

            pushTimer?.cancel()
            pushTimer = null
        }
        else {
            rejectIncoming = true
        }
    }

    /**
     * Blocks the calling thread until the data store update finishes. The doorphone and project
     * entries are merged with putAll, so keys already present are replaced and the rest are kept.
     */
    override fun storeNotificationInfo(info: NotificationInfo) {
        runBlocking {
            context.persistenceDataStore.updateData {
                it.toBuilder()
                    .putAllDoorphones(info.doorphones)
                    .putAllProjects(info.projects)
                    .build()
            }
        }
    }
    /**
     * Renegotiates only the video direction of the current call; with no call or no params it
     * returns silently.
     */
    override fun setCurrCallVideoDirection(mediaDirection: ApiMediaDirection) {
        val call = core.currentCall ?: return

        val callParams = core.createCallParams(call)
        callParams ?: return

        callParams.videoDirection = toMediaDirection(mediaDirection)
        call.update(callParams)
    }

    /**
     * The Long is narrowed with toInt, which keeps the low 32 bits; a value such as 30 passes
     * unchanged.
     */
    override fun setInCallTimeout(timeout: Long) {
        core.inCallTimeout = timeout.toInt()
    }

    override fun setIncTimeout(timeout: Long) {
        core.incTimeout = timeout.toInt()
    }

    /**
     * Requires the core to be On. Accounts with the same identities are removed first, so logging
     * in twice replaces those accounts instead of duplicating them.
     */
    override fun login(accounts: List<AccountSpec>) {
        if (core.globalState != GlobalState.On) {
            return
        }

        logout(accounts.map { it.identityAddress })

        accounts.forEach {
            val authInfo = Factory.instance().createAuthInfo(
                it.username,
                null,
                it.password,
                null,
                null,
                it.realm,
                null
            )
            core.addAuthInfo(authInfo)

            val accountParams = core.createAccountParams()
            accountParams.isPushNotificationAllowed = it.pushNotificationAllowed
            accountParams.isRemotePushNotificationAllowed = it.remotePushNotificationAllowed
            accountParams.isRegisterEnabled = it.registerEnabled
            // The Long expiry is narrowed to Int here.
            accountParams.expires = it.expires.toInt()
            // createAddress returns a nullable Address, so a string that does not parse sets a
            // null address.
            accountParams.identityAddress = Factory.instance().createAddress(it.identityAddress)
            accountParams.serverAddress = Factory.instance().createAddress(it.serverAddress)

            val account = core.createAccount(accountParams)
            core.addAccount(account)
        }
    }

    override fun signOut() {
        if (core.globalState != GlobalState.On) {
            return
        }

        Log.d(TAG, "Sign out")
        // Clears every account, unlike logout, which removes only matching ones.
        core.clearAccounts()
    }

    /**
     * The message is sent only on the current call; with no call it is built and then dropped.
     */
    override fun sendInfoMessage(message: ApiInfoMessage) {
        if (core.globalState != GlobalState.On) {
            return
        }

        val content: Content = core.createContent()

        content.type = message.type
        content.subtype = message.subtype
        content.utf8Text = message.content

        val info: InfoMessage = core.createInfoMessage()

        info.content = content
        core.currentCall?.sendInfoMessage(info)
    }

    /**
     * Returns null when the core is not On, and an empty list when it is On with no accounts.
     */
    override fun getRegistrationStates(): List<ApiRegistrationState>? {
        if (core.globalState != GlobalState.On) {
            return null
        }

        val result = mutableListOf<ApiRegistrationState>()

        val accounts = core.accountList

        for (account in accounts) {
            // An account without an identity is reported with an empty string, and a null
            // registration state maps to NONE.
            val identityAddress: String = account.params.identityAddress?.asStringUriOnly() ?: ""
            val registrationState: RegistrationStatus = when(account.state) {
                RegistrationState.None -> RegistrationStatus.NONE
                RegistrationState.Progress -> RegistrationStatus.PROGRESS
                RegistrationState.Ok -> RegistrationStatus.OK
                RegistrationState.Cleared -> RegistrationStatus.CLEARED
                RegistrationState.Failed -> RegistrationStatus.FAILED
                RegistrationState.Refreshing -> RegistrationStatus.REFRESHING
                null -> RegistrationStatus.NONE
            }
            result.add(ApiRegistrationState(
                identityAddress,
                registrationState,
                account.errorInfo.protocolCode.toLong(),
                account.errorInfo.phrase))
        }

        return result.toList()
    }

    /**
     * Returns null when the core is not On or no call is current. Both addresses are URI-only
     * strings, without display names.
     */
    override fun getCallState(): ApiCallState? {
        if (core.globalState != GlobalState.On) {
            return null
        }

        val call = core.currentCall ?: return null

        val status = toCallState(call.state)

        val from = call.remoteAddress.asStringUriOnly()
        val to = call.toAddress.asStringUriOnly()

        return ApiCallState(status, from, to)
    }
}
