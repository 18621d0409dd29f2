// Plain stand-in for the Linphone SDK (no network).
package org.linphone.core;

public class ErrorInfo {
    private final int protocolCode;
    private final String phrase;

    ErrorInfo(int protocolCode, String phrase) {
        this.protocolCode = protocolCode;
        this.phrase = phrase;
    }

    public int getProtocolCode() { return protocolCode; }

    public String getPhrase() { return phrase; }
}
