// Plain stand-in for the Linphone SDK (no network).
package org.linphone.core;

public class Account {
    private final Core core;
    private final AccountParams params;
    private RegistrationState state = RegistrationState.None;
    private ErrorInfo errorInfo = new ErrorInfo(0, null);

    Account(Core core, AccountParams params) {
        this.core = core;
        this.params = params;
    }

    public AccountParams getParams() { return params; }

    public RegistrationState getState() { return state; }

    public ErrorInfo getErrorInfo() { return errorInfo; }

    void setState(RegistrationState newState, int code, String phrase) {
        state = newState;
        errorInfo = new ErrorInfo(code, phrase);
        // Only the core's listeners hear this, unlike Linphone, whose accounts also notify their
        // own AccountListener.
        core.fire(l -> l.onAccountRegistrationStateChanged(core, this, newState, phrase));
    }
}
