// Plain stand-in for the Linphone SDK (no network).
package org.linphone.core;

public class InfoMessage {
    private Content content;

    public Content getContent() { return content; }
    public void setContent(Content v) { content = v; }
}
