// Plain stand-in for the Linphone SDK (no network).
package org.linphone.mediastream;

import android.os.Build;

public final class Version {
    public static final int API26_O_80 = 26;

    public static boolean sdkAboveOrEqual(int level) { return Build.VERSION.SDK_INT >= level; }
}
