// Plain stand-in for the Linphone SDK (no network).
package org.linphone.core;

/**
 * Linphone's params also offer clone(), which this stub lacks.
 */
public class AccountParams {
    private Address identityAddress;
    private Address serverAddress;
    private int expires = 3600;
    private boolean registerEnabled = true;
    private boolean pushAllowed;
    private boolean remotePushAllowed;

    public Address getIdentityAddress() { return identityAddress; }
    public void setIdentityAddress(Address v) { identityAddress = v; }

    public Address getServerAddress() { return serverAddress; }
    public void setServerAddress(Address v) { serverAddress = v; }

    public int getExpires() { return expires; }
    public void setExpires(int v) { expires = v; }

    public boolean isRegisterEnabled() { return registerEnabled; }
    public void setRegisterEnabled(boolean v) { registerEnabled = v; }

    public boolean isPushNotificationAllowed() { return pushAllowed; }
    public void setPushNotificationAllowed(boolean v) { pushAllowed = v; }

    public boolean isRemotePushNotificationAllowed() { return remotePushAllowed; }
    public void setRemotePushNotificationAllowed(boolean v) { remotePushAllowed = v; }
}
