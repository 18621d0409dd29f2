// Plain stand-in for the Linphone SDK (no network).
package org.linphone.core;

import android.content.Context;
import android.hardware.camera2.*;
import android.media.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import org.linphone.core.tools.Log;

public class Core {
    private static final Map<Integer, AudioDevice.Type> AUDIO_TYPES = Map.of(
            AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, AudioDevice.Type.Speaker,
            AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, AudioDevice.Type.Earpiece,
            AudioDeviceInfo.TYPE_BLUETOOTH_SCO, AudioDevice.Type.Bluetooth,
            AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDevice.Type.BluetoothA2DP);

    private final Context context;
    private final Config config;
    private final List<CoreListener> listeners = new CopyOnWriteArrayList<>();
    private final List<Account> accounts = new CopyOnWriteArrayList<>();
    private final List<AuthInfo> authInfos = new CopyOnWriteArrayList<>();
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private final List<String> videoList = new ArrayList<>();
    private GlobalState globalState = GlobalState.Ready;
    private AudioDevice[] audioDevices;
    private AudioDevice outputAudioDevice, defaultOutputAudioDevice;
    private String videoDevice;
    private Object videoWindow, previewWindow;
    private boolean pushEnabled;
    private boolean callToneIndications = true;
    private int inCallTimeout, incTimeout = 30;

    Core(Context context, String configPath) {
        this.context = context;
        config = new Config(configPath);
        reloadSoundDevices();
        videoList.add("StaticImage: Static picture");
        CameraManager cameras = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : cameras.getCameraIdList()) {
                CameraCharacteristics camera = cameras.getCameraCharacteristics(id);
                Integer facing = camera.get(CameraCharacteristics.LENS_FACING);
                if (facing == null) continue;
                if (facing == CameraMetadata.LENS_FACING_FRONT) videoList.add("FrontFacingCamera");
                if (facing == CameraMetadata.LENS_FACING_BACK) videoList.add("BackFacingCamera");
            }
        } catch (CameraAccessException e) {
            Log.w("Could not list cameras: " + e);
        }
        videoDevice = videoList.get(0);
    }

    void fire(Consumer<CoreListener> callback) {
        for (CoreListener listener : new ArrayList<>(listeners)) callback.accept(listener);
    }

    private void setGlobalState(GlobalState state, String message) {
        globalState = state;
        fire(l -> l.onGlobalStateChanged(this, state, message));
    }

    public GlobalState getGlobalState() { return globalState; }

    public void start() {
        if (globalState != GlobalState.Off && globalState != GlobalState.Ready) return;
        setGlobalState(GlobalState.Startup, "Starting up");
        setGlobalState(GlobalState.On, "Started");
        // No request is sent: registration succeeds only when an auth info has the identity's
        // username and otherwise fails with 401, whereas Linphone contacts the server.
        for (Account account : accounts) register(account);
    }

    public void stop() {
        if (globalState == GlobalState.Off) return;
        for (Call call : calls) call.terminate();
        setGlobalState(GlobalState.Shutdown, "Shutting down");
        for (Account account : accounts) {
            RegistrationState state = account.getState();
            if (state != RegistrationState.None && state != RegistrationState.Cleared) {
                account.setState(RegistrationState.Cleared, 0, "Core stopped");
            }
        }
        setGlobalState(GlobalState.Off, "Off");
    }

    public void addListener(CoreListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(CoreListener listener) { listeners.remove(listener); }

    public Account[] getAccountList() { return accounts.toArray(new Account[0]); }

    public AccountParams createAccountParams() { return new AccountParams(); }

    public Account createAccount(AccountParams params) { return new Account(this, params); }

    public void addAccount(Account account) {
        if (accounts.contains(account)) return;
        accounts.add(account);
        if (globalState == GlobalState.On) register(account);
    }

    private void register(Account account) {
        if (!account.getParams().isRegisterEnabled()) return;
        account.setState(RegistrationState.Progress, 0, "Registration in progress");
        Address identity = account.getParams().getIdentityAddress();
        String user = identity == null ? null : identity.getUsername();
        for (AuthInfo info : authInfos) {
            if (user != null && user.equals(info.getUsername())) {
                account.setState(RegistrationState.Ok, 200, "OK");
                return;
            }
        }
        account.setState(RegistrationState.Failed, 401, "Unauthorized");
    }

    public void removeAccount(Account account) {
        if (!accounts.remove(account)) return;
        account.setState(RegistrationState.Cleared, 0, "Unregistered");
        fire(l -> l.onAccountRemoved(this, account));
    }

    public void clearAccounts() {
        for (Account account : accounts) removeAccount(account);
    }

    public void addAuthInfo(AuthInfo info) { authInfos.add(info); }

    public Call getCurrentCall() {
        Call current = null;
        for (Call call : calls) {
            if (!call.isEnded()) current = call;
        }
        return current;
    }

    public Call[] getCalls() { return calls.toArray(new Call[0]); }

    public int getCallsNb() { return calls.size(); }

    void addIncomingCall(Call call) {
        calls.add(call);
        if (calls.size() == 1) fire(l -> l.onFirstCallStarted(this));
        call.setState(Call.State.IncomingReceived, "Incoming call");
    }

    void removeCall(Call call) { calls.remove(call); }

    public CallParams createCallParams(Call call) {
        return call == null ? new CallParams(false) : call.getCurrentParams().copy();
    }

    public Content createContent() { return new Content(); }

    public InfoMessage createInfoMessage() { return new InfoMessage(); }

    public Config getConfig() { return config; }

    public AudioDevice[] getAudioDevices() { return audioDevices; }

    public AudioDevice getOutputAudioDevice() { return outputAudioDevice; }
    /**
     * Only the field changes here, while Linphone also reroutes the audio of running calls.
     */
    public void setOutputAudioDevice(AudioDevice v) { outputAudioDevice = v; }

    public AudioDevice getDefaultOutputAudioDevice() { return defaultOutputAudioDevice; }
    public void setDefaultOutputAudioDevice(AudioDevice v) { defaultOutputAudioDevice = v; }

    public void reloadSoundDevices() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        List<AudioDevice> found = new ArrayList<>();
        for (AudioDeviceInfo info : audio.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            AudioDevice.Type type = AUDIO_TYPES.get(info.getType());
            if (type != null) found.add(new AudioDevice(type));
        }
        audioDevices = found.toArray(new AudioDevice[0]);
    }

    public String[] getVideoDevicesList() { return videoList.toArray(new String[0]); }

    public String getVideoDevice() { return videoDevice; }
    public void setVideoDevice(String v) { videoDevice = v; }

    public Object getNativeVideoWindowId() { return videoWindow; }
    /**
     * The value is only stored and nothing is rendered, unlike Linphone, which draws video into
     * this view.
     */
    public void setNativeVideoWindowId(Object v) { videoWindow = v; }

    public Object getNativePreviewWindowId() { return previewWindow; }
    public void setNativePreviewWindowId(Object v) { previewWindow = v; }

    public boolean isPushNotificationEnabled() { return pushEnabled; }
    public void setPushNotificationEnabled(boolean v) { pushEnabled = v; }

    public boolean isCallToneIndicationsEnabled() { return callToneIndications; }
    public void setCallToneIndicationsEnabled(boolean v) { callToneIndications = v; }

    /**
     * Both timeouts are only stored: Linphone ends calls that outlast them, but this stub never
     * does.
     */
    public int getInCallTimeout() { return inCallTimeout; }
    public void setInCallTimeout(int v) { inCallTimeout = v; }

    public int getIncTimeout() { return incTimeout; }
    public void setIncTimeout(int v) { incTimeout = v; }
}
