// Stand-in for the camera scanning library com.budiyev.android:code-scanner, which no reachable
// registry serves: only the members that ScanActivity and ActivityScanBinding use. It drives
// android.hardware.Camera and decodes the preview frames (NV21) with ZXing.
@file:Suppress("DEPRECATION")

package com.budiyev.android.codescanner

import android.content.Context
import android.hardware.Camera
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer

fun interface DecodeCallback {
    fun onDecoded(result: Result)
}

fun interface ErrorCallback {
    fun onError(error: Throwable)
}

enum class AutoFocusMode { SAFE, CONTINUOUS }

/** SINGLE stops decoding after one result until the next startPreview; PREVIEW never decodes. */
enum class ScanMode { SINGLE, CONTINUOUS, PREVIEW }

/** The view the camera preview is shown in. */
class CodeScannerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val surface = SurfaceView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    internal val holder: SurfaceHolder get() = surface.holder
}

class CodeScanner(context: Context, private val scannerView: CodeScannerView) : Camera.PreviewCallback {

    companion object {
        const val CAMERA_BACK = -1
        const val CAMERA_FRONT = -2
        @JvmField
        val ALL_FORMATS: List<BarcodeFormat> = BarcodeFormat.values().toList()
    }

    private var device: Camera? = null
    private var frameSize: Camera.Size? = null
    private var decoding = false
    private val reader = MultiFormatReader()

    /** CAMERA_BACK, CAMERA_FRONT or a camera id; a change while the camera is open reopens it. */
    var camera: Int = CAMERA_BACK
        set(value) {
            field = value
            if (device != null) {
                releaseResources()
                startPreview()
            }
        }
    var formats: List<BarcodeFormat> = ALL_FORMATS
    var scanMode: ScanMode = ScanMode.SINGLE
    var decodeCallback: DecodeCallback? = null
    var errorCallback: ErrorCallback? = null
    var autoFocusMode: AutoFocusMode = AutoFocusMode.SAFE
        set(value) { field = value; applyParameters() }
    var isAutoFocusEnabled: Boolean = true
        set(value) { field = value; applyParameters() }
    var isFlashEnabled: Boolean = false
        set(value) { field = value; applyParameters() }
    var zoom: Int = 0
        set(value) { field = value; applyParameters() }

    /** Opens the camera when needed, starts its preview and decodes the next frames. */
    fun startPreview() {
        // This stub opens the camera synchronously on the calling thread, whereas the library
        // initializes it on a background thread once the view has been laid out.
        val opened = device ?: try {
            open()
        } catch (e: Exception) {
            releaseResources()
            errorCallback?.onError(e)
            return
        }
        decoding = scanMode != ScanMode.PREVIEW
        opened.startPreview()
        if (isAutoFocusEnabled && autoFocusMode == AutoFocusMode.SAFE &&
            opened.parameters.focusMode == Camera.Parameters.FOCUS_MODE_AUTO
        ) {
            // Focus is requested only once per startPreview here, while the library's SAFE mode
            // keeps repeating auto-focus at an interval.
            opened.autoFocus(null)
        }
    }

    /** Stops the preview and frees the camera. */
    fun releaseResources() {
        device?.run {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        device = null
        decoding = false
    }

    private fun open(): Camera {
        val id = if (camera == CAMERA_BACK || camera == CAMERA_FRONT) {
            val facing = if (camera == CAMERA_BACK) Camera.CameraInfo.CAMERA_FACING_BACK else Camera.CameraInfo.CAMERA_FACING_FRONT
            val info = Camera.CameraInfo()
            (0 until Camera.getNumberOfCameras()).firstOrNull { Camera.getCameraInfo(it, info); info.facing == facing }
                ?: throw RuntimeException("no camera faces that way")
        } else {
            camera
        }
        val opened = Camera.open(id) ?: throw RuntimeException("camera $id cannot be opened")
        device = opened
        opened.setPreviewDisplay(scannerView.holder)
        applyParameters()
        frameSize = opened.parameters.previewSize
        opened.setPreviewCallback(this)
        return opened
    }

    private fun applyParameters() {
        val opened = device ?: return
        val parameters = opened.parameters
        val flash = if (isFlashEnabled) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        if (parameters.supportedFlashModes?.contains(flash) == true) parameters.flashMode = flash
        if (parameters.isZoomSupported) parameters.zoom = zoom.coerceIn(0, parameters.maxZoom)
        val focus = when {
            !isAutoFocusEnabled -> Camera.Parameters.FOCUS_MODE_FIXED
            autoFocusMode == AutoFocusMode.CONTINUOUS -> Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            else -> Camera.Parameters.FOCUS_MODE_AUTO
        }
        if (parameters.supportedFocusModes?.contains(focus) == true) parameters.focusMode = focus
        opened.parameters = parameters
    }

    override fun onPreviewFrame(data: ByteArray?, frameCamera: Camera) {
        val size = frameSize
        if (!decoding || data == null || size == null) return
        // The whole frame is decoded unrotated, whereas the library decodes only the viewfinder
        // frame area of the view.
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        val result = try {
            reader.decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.POSSIBLE_FORMATS to formats))
        } catch (e: ReaderException) {
            return
        } finally {
            reader.reset()
        }
        if (scanMode == ScanMode.SINGLE) decoding = false
        // The callback runs on the thread that delivers the camera's preview frames, not on a
        // separate decoder thread as in the library.
        decodeCallback?.onDecoded(result)
    }
}
