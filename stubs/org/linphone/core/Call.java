// Plain stand-in for the Linphone SDK (no network).
package org.linphone.core;

import java.util.ArrayList;
import java.util.List;

public class Call {
    /**
     * Linphone's enum also has outgoing, paused and referred states, but none of them exist here.
     */
    public enum State {
        Idle, IncomingReceived, IncomingEarlyMedia, Connected, StreamsRunning, Updating, Error,
        End, Released
    }

    public enum Status { Success, Aborted, Missed, Declined, AcceptedElsewhere, DeclinedElsewhere }

    final Core core;
    private final CallLog callLog;
    private final Address remoteAddress;
    private final Address toAddress;
    private final List<InfoMessage> sentInfoMessages = new ArrayList<>();
    private CallParams currentParams;
    private State state = State.Idle;
    boolean answered;

    Call(Core core, String callId, Address from, Address to, CallParams params) {
        this.core = core;
        this.callLog = new CallLog(callId);
        this.remoteAddress = from;
        this.toAddress = to;
        this.currentParams = params;
    }

    public State getState() { return state; }

    public CallLog getCallLog() { return callLog; }

    public Address getRemoteAddress() { return remoteAddress; }

    public Address getToAddress() { return toAddress; }

    public CallParams getCurrentParams() { return currentParams; }

    public List<InfoMessage> getSentInfoMessages() { return sentInfoMessages; }

    public void terminate() {
        end(answered ? Status.Success : Status.Declined, "Call terminated");
    }

    /**
     * Linphone's accept returns an error code for a call in the wrong state, but this one returns
     * nothing and silently does nothing.
     */
    public void acceptWithParams(CallParams params) {
        if (state != State.IncomingReceived && state != State.IncomingEarlyMedia) return;
        answered = true;
        apply(params, State.Connected, State.StreamsRunning);
    }

    public void acceptEarlyMediaWithParams(CallParams params) {
        if (state != State.IncomingReceived) return;
        apply(params, State.IncomingEarlyMedia);
    }

    public void update(CallParams params) {
        if (state != State.Connected && state != State.StreamsRunning) return;
        apply(params, State.Updating, State.StreamsRunning);
    }

    public void sendInfoMessage(InfoMessage message) {
        // Linphone sends the message to the peer, but this stub only stores it in a list.
        if (!isEnded()) sentInfoMessages.add(message);
    }

    private void apply(CallParams params, State... states) {
        currentParams = params.copy();
        for (State s : states) setState(s, s.name());
    }

    boolean isEnded() { return state == State.End || state == State.Released; }

    void setState(State newState, String message) {
        state = newState;
        core.fire(l -> l.onCallStateChanged(core, this, newState, message));
    }

    /** End, out of the core's list, Released, then onLastCallEnded if no call is left. */
    void end(Status status, String message) {
        if (isEnded()) return;
        callLog.status = status;
        setState(State.End, message);
        core.removeCall(this);
        setState(State.Released, "Call released");
        if (core.getCallsNb() == 0) core.fire(l -> l.onLastCallEnded(core));
    }
}
