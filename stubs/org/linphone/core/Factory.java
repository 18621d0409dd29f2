// Plain stand-in for the Linphone SDK (no network).
package org.linphone.core;

import android.content.Context;
import org.linphone.core.tools.service.CoreManager;

public class Factory {
    private static Factory instance;
    private final LoggingService loggingService = new LoggingService();

    private Factory() { }

    public static synchronized Factory instance() {
        if (instance == null) instance = new Factory();
        return instance;
    }

    /**
     * Ignored here, unlike the SDK, where this turns logcat output on or off.
     */
    public void enableLogcatLogs(boolean enabled) { }

    public LoggingService getLoggingService() { return loggingService; }

    public Core createCore(String configPath, String factoryConfigPath, Object context) {
        if (!(context instanceof Context)) throw new IllegalArgumentException("Context needed");
        Core core = new Core((Context) context, configPath);
        new CoreManager((Context) context, core);
        return core;
    }

    public Address createAddress(String address) { return Address.parse(address); }

    public AuthInfo createAuthInfo(String username, String userid, String passwd, String ha1,
            String realm, String domain, String algorithm) {
        // Keeps only the username here; the SDK's AuthInfo also stores password, realm and domain.
        return new AuthInfo(username);
    }
}
