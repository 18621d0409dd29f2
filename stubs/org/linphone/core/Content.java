// Plain stand-in for the Linphone SDK (no network).
package org.linphone.core;

public class Content {
    private String type;
    private String subtype;
    private String utf8Text;

    public String getType() { return type; }
    public void setType(String v) { type = v; }

    public String getSubtype() { return subtype; }
    public void setSubtype(String v) { subtype = v; }

    public String getUtf8Text() { return utf8Text; }
    public void setUtf8Text(String v) { utf8Text = v; }
}
