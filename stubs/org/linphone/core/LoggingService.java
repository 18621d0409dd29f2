// Plain stand-in for the Linphone SDK (no network).
package org.linphone.core;

public class LoggingService {
    /**
     * Ignored here; the SDK filters its log output by this level.
     */
    public void setLogLevel(LogLevel level) { }
}
