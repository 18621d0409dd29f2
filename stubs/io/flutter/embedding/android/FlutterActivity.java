// Plain stand-in for the Flutter embedding.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import java.lang.reflect.InvocationTargetException;

public class FlutterActivity extends Activity implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds a bare engine and shows no Flutter view, unlike the real activity.
        flutterEngine = new FlutterEngine(this);
        registerGeneratedPlugins(flutterEngine);
        flutterEngine.attachToActivity(new ActivityPluginBinding() {
            @Override
            public Activity getActivity() { return FlutterActivity.this; }

            // Returns the registry itself, not the real binding's wrapper.
            @Override
            public Object getLifecycle() { return lifecycle; }
        });
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (flutterEngine != null) {
            flutterEngine.destroy();
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public Lifecycle getLifecycle() { return lifecycle; }

    public FlutterEngine getFlutterEngine() { return flutterEngine; }

    /** Runs the app's GeneratedPluginRegistrant, looked up by name as the real embedding does. */
    private static void registerGeneratedPlugins(FlutterEngine engine) {
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getMethod("registerWith", FlutterEngine.class).invoke(null, engine);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            Log.w("FlutterActivity", "No GeneratedPluginRegistrant.registerWith(FlutterEngine)", e);
        } catch (ReflectiveOperationException e) {
            // Rethrows a failure inside registerWith, whereas the real embedding logs every such
            // failure and goes on.
            throw new IllegalStateException(e instanceof InvocationTargetException ? e.getCause() : e);
        }
    }
}
