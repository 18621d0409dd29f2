// Plain stand-in for the Linphone SDK (no network).
package org.linphone.core;

/** What the network would do to a core, for runs and tests; the project never calls it. */
public final class RemoteSide {
    /** A call without video, to the first account's identity; the core must be On. */
    public static Call incomingCall(Core core, String fromUri, String callId) {
        if (core.getGlobalState() != GlobalState.On) throw new IllegalStateException("Core not On");
        Address from = Address.parse(fromUri);
        if (from == null) throw new IllegalArgumentException("Not a SIP address: " + fromUri);
        Account[] accounts = core.getAccountList();
        Address to = accounts.length > 0 ? accounts[0].getParams().getIdentityAddress() : null;
        if (to == null) to = Address.parse("sip:local@localhost");
        Call call = new Call(core, callId, from, to, new CallParams(false));
        core.addIncomingCall(call);
        return call;
    }

    /** Status Missed before an answer, Success after. */
    public static void hangUp(Call call) {
        call.end(call.answered ? Call.Status.Success : Call.Status.Missed, "Call ended by caller");
    }

    public static void answeredElsewhere(Call call) {
        call.end(Call.Status.AcceptedElsewhere, "Call accepted elsewhere");
    }

    public static void infoReceived(Call call, String type, String subtype, String text) {
        if (call.isEnded()) throw new IllegalStateException("The call has ended");
        Content content = new Content();
        content.setType(type);
        content.setSubtype(subtype);
        content.setUtf8Text(text);
        InfoMessage message = new InfoMessage();
        message.setContent(content);
        call.core.fire(l -> l.onInfoReceived(call.core, call, message));
    }

    public static void pushReceived(Core core, String payload) {
        core.fire(l -> l.onPushNotificationReceived(core, payload));
    }
}
