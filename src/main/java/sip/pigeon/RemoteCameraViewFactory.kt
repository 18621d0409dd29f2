/*
 * Builds a TextureView each time Dart creates a platform view and passes it to a callback. The
 * subclasses bind that callback to the core's video window setter or its preview window setter.
 */
package sip.pigeon

import android.content.Context
import android.view.TextureView
import android.view.View
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

/** Creates a camera view for the Dart side and hands it to the core through [attach]. */
open class CameraViewFactory(private val attach: (View) -> Unit) :
    PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        val textureView = TextureView(context)
        // Runs on every create, so the newest view is the last one the core was given.
        attach(textureView)
        return object : PlatformView {
            override fun getView(): View = textureView
            override fun dispose() {}
        }
    }
}

/** The remote camera view, the core's video window. */
class RemoteCameraViewFactory(linphoneApi: LinphoneApiImpl) : CameraViewFactory(linphoneApi::setVideoWindow)
