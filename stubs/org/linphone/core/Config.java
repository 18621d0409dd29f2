// Plain stand-in for the Linphone SDK (no network).
package org.linphone.core;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import org.linphone.core.tools.Log;

public class Config {
    private final String path;
    private final Map<String, Map<String, String>> sections = new LinkedHashMap<>();

    /**
     * The file is never read, so each write replaces it with only this object's values, while
     * Linphone loads the file first.
     */
    Config(String path) { this.path = path; }

    public void setString(String section, String key, String value) {
        sections.computeIfAbsent(section, k -> new LinkedHashMap<>()).put(key, value);
        write();
    }

    public void setBool(String section, String key, boolean value) {
        setString(section, key, value ? "1" : "0");
    }

    private void write() {
        StringBuilder out = new StringBuilder();
        sections.forEach((section, values) -> {
            out.append('[').append(section).append("]\n");
            values.forEach((k, v) -> out.append(k).append('=').append(v).append('\n'));
            out.append('\n');
        });
        try {
            Files.writeString(Path.of(path), out);
        } catch (IOException e) {
            Log.w("Could not write config " + path + ": " + e);
        }
    }
}
