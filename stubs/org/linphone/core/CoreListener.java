// Plain stand-in for the Linphone SDK (no network).
package org.linphone.core;

/** Callbacks, delivered on the thread that caused them. */
public interface CoreListener {
    void onAccountRegistrationStateChanged(Core core, Account account, RegistrationState state,
            String message);

    void onAccountRemoved(Core core, Account account);

    void onCallStateChanged(Core core, Call call, Call.State state, String message);

    void onGlobalStateChanged(Core core, GlobalState state, String message);

    void onInfoReceived(Core core, Call call, InfoMessage message);

    void onPushNotificationReceived(Core core, String payload);

    void onFirstCallStarted(Core core);

    void onLastCallEnded(Core core);
}
