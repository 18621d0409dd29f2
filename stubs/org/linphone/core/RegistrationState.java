// Plain stand-in for the Linphone SDK (no network).
package org.linphone.core;

public enum RegistrationState { None, Progress, Ok, Cleared, Failed, Refreshing }
