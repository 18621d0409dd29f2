// Plain stand-in for the app_links plug-in.
package com.llfbandit.app_links;

import android.content.Intent;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class AppLinksPlugin implements FlutterPlugin {
    private String latestLink;

    /**
     * Opens no Dart channels here; the real plug-in opens them.
     */
    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) { }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) { }

    /** Keeps the intent's link as the latest one; true only when the intent carries a link. */
    public boolean onNewIntent(Intent intent) {
        String link = intent.getDataString();
        if (link != null) {
            latestLink = link;
        }
        return link != null;
    }

    public String getLatestLink() { return latestLink; }
}
