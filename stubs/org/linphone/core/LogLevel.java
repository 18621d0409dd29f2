// Plain stand-in for the Linphone SDK (no network).
package org.linphone.core;

public enum LogLevel { Debug, Trace, Message, Warning, Error, Fatal }
