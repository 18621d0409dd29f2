// Plain stand-in for the Linphone SDK (no network).
package org.linphone.core;

/**
 * These defaults are fixed here, while the SDK builds call params from the core's settings.
 */
public class CallParams {
    private boolean videoEnabled;
    private boolean audioEnabled = true;
    private MediaDirection videoDirection = MediaDirection.SendRecv;
    private MediaDirection audioDirection = MediaDirection.SendRecv;
    private MediaEncryption mediaEncryption = MediaEncryption.None;

    CallParams(boolean videoEnabled) { this.videoEnabled = videoEnabled; }

    /**
     * Package-private in this stub, but public in the SDK.
     */
    CallParams copy() {
        CallParams p = new CallParams(videoEnabled);
        p.audioEnabled = audioEnabled;
        p.videoDirection = videoDirection;
        p.audioDirection = audioDirection;
        p.mediaEncryption = mediaEncryption;
        return p;
    }

    public boolean isVideoEnabled() { return videoEnabled; }
    public void setVideoEnabled(boolean v) { videoEnabled = v; }

    public boolean isAudioEnabled() { return audioEnabled; }
    public void setAudioEnabled(boolean v) { audioEnabled = v; }

    public MediaDirection getVideoDirection() { return videoDirection; }
    public void setVideoDirection(MediaDirection v) { videoDirection = v; }

    public MediaDirection getAudioDirection() { return audioDirection; }
    public void setAudioDirection(MediaDirection v) { audioDirection = v; }

    public MediaEncryption getMediaEncryption() { return mediaEncryption; }
    public void setMediaEncryption(MediaEncryption v) { mediaEncryption = v; }
}
