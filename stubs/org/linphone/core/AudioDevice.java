// Plain stand-in for the Linphone SDK (no network).
package org.linphone.core;

public class AudioDevice {
    /**
     * Linphone's type enum also has microphone, headset, headphones and USB entries.
     */
    public enum Type { Unknown, Earpiece, Speaker, Bluetooth, BluetoothA2DP }

    public enum Capabilities { CapabilityRecord, CapabilityPlay, CapabilityAll }

    private final Type type;

    AudioDevice(Type type) { this.type = type; }

    public Type getType() { return type; }

    /** Only output devices are listed: each can play. */
    public boolean hasCapability(Capabilities c) { return c == Capabilities.CapabilityPlay; }
}
