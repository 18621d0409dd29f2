package sip.pigeon

/** The local camera view, the core's preview window. */
class LocalCameraViewFactory(linphoneApi: LinphoneApiImpl) : CameraViewFactory(linphoneApi::setPreviewWindow)
