package sip.pigeon

import android.content.Context
import android.view.TextureView
import android.view.View
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

/** Creates the local camera view and hands it to the core as its preview window. */
class LocalCameraViewFactory(private val linphoneApi: LinphoneApiImpl) :
    PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        val textureView = TextureView(context)
        linphoneApi.setPreviewWindow(textureView)
        return object : PlatformView {
            override fun getView(): View = textureView
            override fun dispose() {}
        }
    }
}
