// Plain stand-in for the Linphone SDK (no network).
package org.linphone.core;

public enum GlobalState { Off, Startup, On, Shutdown, Configuring, Ready }
