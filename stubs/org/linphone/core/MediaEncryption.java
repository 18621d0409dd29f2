// Plain stand-in for the Linphone SDK (no network).
package org.linphone.core;

public enum MediaEncryption { None, SRTP, ZRTP, DTLS }
