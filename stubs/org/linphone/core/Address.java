// Plain stand-in for the Linphone SDK (no network).
package org.linphone.core;

import java.util.HashSet;
import java.util.Set;

/** A SIP URI: sip:user@domain[:port];param=value;flag (or sips:). */
public class Address {
    private final String text;
    private final String username;
    private final String domain;
    private final Set<String> uriParams = new HashSet<>();

    private Address(String text, String username, String domain) {
        this.text = text;
        this.username = username;
        this.domain = domain;
    }

    static Address parse(String text) {
        if (text == null) return null;
        String s = text.trim();
        String lower = s.toLowerCase();
        // Display-name forms such as "A" <sip:a@b>, which Linphone parses, give null here.
        int start = lower.startsWith("sip:") ? 4 : lower.startsWith("sips:") ? 5 : -1;
        if (start < 0) return null;
        String[] parts = s.substring(start).split(";");
        int at = parts[0].lastIndexOf('@');
        String user = at > 0 ? parts[0].substring(0, at) : null;
        String domain = parts[0].substring(at + 1).split(":")[0];
        if (domain.isEmpty() || at == 0) return null;
        Address address = new Address(s, user, domain);
        for (int i = 1; i < parts.length; i++) {
            // Parameter values are dropped, unlike Linphone, where getUriParam returns them.
            address.uriParams.add(parts[i].split("=")[0]);
        }
        return address;
    }

    public String asString() { return text; }

    public String asStringUriOnly() { return text.split(";")[0]; }

    public String getUsername() { return username; }

    public String getDomain() { return domain; }

    public boolean hasUriParam(String name) { return uriParams.contains(name); }
}
