// Plain stand-in for the Flutter embedding.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
    /**
     * Flutter's binding also takes activity-result and permission listeners.
     */
    Activity getActivity();
    /** The activity's androidx Lifecycle, opaque as in Flutter (see FlutterLifecycleAdapter). */
    Object getLifecycle();
}
