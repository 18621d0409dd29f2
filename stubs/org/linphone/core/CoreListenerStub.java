// Plain stand-in for the Linphone SDK (no network).
package org.linphone.core;

/** A CoreListener whose callbacks do nothing, to override selectively. */
public class CoreListenerStub implements CoreListener {
    /**
     * This stub has only these eight callbacks, while the SDK's listener declares many more.
     */
    @Override
    public void onAccountRegistrationStateChanged(Core core, Account account,
            RegistrationState state, String message) { }

    @Override
    public void onAccountRemoved(Core core, Account account) { }

    @Override
    public void onCallStateChanged(Core core, Call call, Call.State state, String message) { }

    @Override
    public void onGlobalStateChanged(Core core, GlobalState state, String message) { }

    @Override
    public void onInfoReceived(Core core, Call call, InfoMessage message) { }

    @Override
    public void onPushNotificationReceived(Core core, String payload) { }

    @Override
    public void onFirstCallStarted(Core core) { }

    @Override
    public void onLastCallEnded(Core core) { }
}
