// Plain stand-in for the Linphone SDK (no network).
package org.linphone.core;

public class CallLog {
    private final String callId;
    Call.Status status = Call.Status.Success;

    CallLog(String callId) { this.callId = callId; }

    public String getCallId() { return callId; }

    public Call.Status getStatus() { return status; }
}
