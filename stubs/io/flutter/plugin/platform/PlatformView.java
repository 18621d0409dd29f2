// Plain stand-in for the Flutter embedding.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();
    void dispose();
}
