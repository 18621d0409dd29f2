// Plain stand-in for the Linphone SDK (no network).
package org.linphone.core;

public enum MediaDirection { Invalid, Inactive, SendOnly, RecvOnly, SendRecv }
