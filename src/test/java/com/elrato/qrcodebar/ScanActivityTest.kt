/*
 * Tests the scan screen, reached from the launcher through the home screen with the camera
 * permission granted. Codes reach the screen in two ways. showToCamera paints a QR code into a raw
 * NV21 preview frame and hands it to the open camera's preview callback. pickFromGallery answers
 * the screen's image-pick request with a content URI served by MediaStore or by GalleryProvider.
 * The screen's binding and its scanner's camera are private, so the tests reach them by
 * reflection. The tests then check the shown text, which result action is offered, and the intents
 * each action starts. They also cover flash, zoom and camera switching, the clipboard, and storage
 * into the history without duplicates.
 */
package com.elrato.qrcodebar

import android.Manifest
import android.app.Activity
import android.app.SearchManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.hardware.Camera
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.OpenableColumns
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import com.elrato.qrcodebar.activitis.MainActivity
import com.elrato.qrcodebar.activitis.ScanActivity
import com.elrato.qrcodebar.databinding.ActivityScanBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast
import java.io.File

class ScanActivityTest : AppTest() {

    /** The scan screen as a user reaches it: from the launcher, through the home screen's scan button. */
    private fun scanScreen(): ScanActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val home = AppFlow.launch() as MainActivity
        home.binding.btnScanMain.performClick()
        return AppFlow.follow(home) as ScanActivity
    }

    /**
     * Reads the private binding field by reflection, so renaming that field in ScanActivity breaks
     * every test here.
     */
    private val ScanActivity.views
        get() = ScanActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(this) as ActivityScanBinding

    /** The camera the scan screen's scanner has open. */
    private val ScanActivity.camera: Camera
        get() {
            // Reads the private codeScanner field, then that scanner's private device field. The
            // result is whichever camera is open now, and it changes after each camera switch.
            val scanner = ScanActivity::class.java.getDeclaredField("codeScanner").apply { isAccessible = true }.get(this)
            return scanner.javaClass.getDeclaredField("device").apply { isAccessible = true }.get(scanner) as Camera
        }

    /** Shows [text] as a QR code to the camera: one NV21 preview frame through the camera's callback. */
    private fun ScanActivity.showToCamera(text: String) {
        // The frame is built at the preview size the camera reports, so the decoder receives a
        // buffer of the size it expects.
        val size = camera.parameters.previewSize
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400)
        // NV21 is a full-size luminance plane followed by a half-size interleaved chroma plane, so
        // it takes width × height × 3 / 2 bytes; a 640×480 preview needs 460,800. Every byte
        // starts at 128 so the chroma stays neutral, and only the luminance plane is painted
        // below.
        val frame = ByteArray(size.width * size.height * 3 / 2) { 128.toByte() }
        for (y in 0 until size.height) for (x in 0 until size.width) {
            // The 400×400 code is centred. For a width of 640, cx is 0 at x = 120 and reaches 399
            // at x = 519.
            val cx = x - (size.width - 400) / 2
            val cy = y - (size.height - 400) / 2
            val dark = cx in 0 until 400 && cy in 0 until 400 && code[cx, cy]
            // Dark modules get luminance 0. Light modules and everything outside the code get 255,
            // so the code sits on a white field.
            frame[y * size.width + x] = if (dark) 0 else 255.toByte()
        }
        // The callback delivers the frame, and the idle lets any result posted back to the main
        // thread reach the views.
        shadowOf(camera).invokePreviewCallback(frame)
        AppFlow.idle()
    }

    private fun ScanActivity.shown() = views.tvResultQr.text.toString()

    private fun visible(view: View) = view.visibility == View.VISIBLE

    /**
     * Renders the QR matrix to a 300×300 bitmap with BarcodeEncoder.
     */
    private fun qrCode(text: String) = BarcodeEncoder().createBitmap(QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300))

    /** An image file made of [text] as a QR code (or a blank image), in a MediaStore row as a gallery gives it. */
    private fun image(text: String?): Uri {
        // eraseColor(-1) fills every pixel with 0xFFFFFFFF, which is opaque white, so the image
        // holds no code at all.
        val bitmap = if (text == null) Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(-1) }
        else qrCode(text)
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            // The name varies with the text's hash. For a null text, Kotlin's null-safe hashCode
            // gives 0.
            put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "picked-${text.hashCode()}.png")
            put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png")
        })!!
        app.contentResolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return uri
    }

    @Test
    fun aCodeInFrontOfTheCameraIsDecodedAndShown() {
        val scan = scanScreen()
        // Id 0 is the back camera set up in AppTest, so the scanner is expected to open the back
        // camera first.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId())
        assertTrue(shadowOf(scan.camera).isPreviewing)
        scan.showToCamera("hello camera")
        assertEquals("hello camera", scan.shown())
        // A decoded result replaces the scanner view with the result panel.
        assertTrue(visible(scan.views.flResult))
        assertFalse(visible(scan.views.scannerView))
    }

    @Test
    fun aCameraThatCannotBeOpenedShowsTheErrorToast() {
        // With no camera info registered the camera cannot be opened. Only the start of the toast
        // text is fixed by this check.
        ShadowCamera.clearCameraInfo()
        scanScreen()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Camera initialization error"))
    }

    @Test
    fun resultsAreSortedIntoBrowseCallAndSearch() {
        val scan = scanScreen()
        val views = scan.views
        // A web address should offer browse, an all-digit string should offer call, and anything
        // else should offer search. For each result, exactly one of the three actions may be
        // visible.
        val kinds = listOf("https://example.org" to views.btnBrowseResult, "0123456789" to views.btnGoToCall,
            "just some words" to views.btnSearchResult)
        for ((text, offered) in kinds) {
            // Restart runs before each result so the scanner accepts the next frame. On the first
            // pass it only returns to scanning.
            views.btnRestartScanner.performClick()
            scan.showToCamera(text)
            assertEquals(text, scan.shown())
            for (action in listOf(views.btnBrowseResult, views.btnGoToCall, views.btnSearchResult)) {
                assertEquals(text, action === offered, visible(action))
            }
        }
    }

    @Test
    fun aResultTurnsTheFlashOffAndIsStoredInTheHistoryOnce() {
        AppFlow.save("already saved")
        val scan = scanScreen()
        // The wait ensures the home screen's shared list holds the saved row before the scan, so
        // the repeated result meets a list that already contains it.
        AppFlow.waitFor("the home screen's list") { MainActivity.listAllData == listOf("already saved") }
        scan.views.btnFlash.performClick()
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, scan.camera.parameters.flashMode)
        scan.showToCamera("already saved")
        // A decoded result must switch the torch off and put the flash icon back to its off image.
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, scan.camera.parameters.flashMode)
        assertEquals(R.drawable.icon_flash_off, shadowOf(scan.views.btnFlash.drawable).createdFromResId)
        scan.views.btnRestartScanner.performClick()
        scan.showToCamera("new one")
        // The repeated result adds no row, while "new one" is appended, so the history ends with
        // exactly these two entries in order.
        AppFlow.waitFor("the new result in the history") { AppFlow.history() == listOf("already saved", "new one") }
    }

    @Test
    fun aResultScannedWhileTheHomeScreenWaitsIsListedOnceWhenItReturns() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        AppFlow.save("A", "B")
        // This home screen is kept through its controller so the test can pause, stop and later
        // restart the same instance.
        val first = Robolectric.buildActivity(MainActivity::class.java, AppFlow.lastStarted(AppFlow.splash())).setup()
        val home = first.get()
        AppFlow.waitFor("the home screen's list") { MainActivity.listAllData == listOf("A", "B") }
        // Tapping row 0 with a null view is enough for the item listener, and the scan screen
        // opens showing "A".
        AppFlow.openSavedResults(home).performItemClick(null, 0, 0)
        val scan = AppFlow.follow(home) as ScanActivity
        assertEquals("A", scan.shown())
        // Pausing and stopping the home screen puts it in the background behind the scan screen,
        // as on a device.
        first.pause().stop()
        scan.views.btnRestartScanner.performClick()
        scan.showToCamera("C")
        AppFlow.waitFor("C in the history") { AppFlow.history() == listOf("A", "B", "C") }
        scan.onBackPressed()
        // Back from the scan screen starts another home screen. That one is finished at once, so
        // only the first instance is checked.
        AppFlow.follow(scan).finish()
        first.restart().resume()
        // The first screen's view model must deliver three rows after it resumes. Its list must
        // then show A, B and C once each, with no row doubled.
        AppFlow.waitFor("the home screen's update") { home.searchViewModel.readAllData.value?.size == 3 }
        assertEquals(listOf("A", "B", "C"), AppFlow.rows(AppFlow.openSavedResults(home)))
    }

    @Test
    fun resultActionsShareCopyBrowseSearchAndDial() {
        val scan = scanScreen()
        val views = scan.views
        // A bare domain must still give browse an https address. An address that already has a
        // scheme keeps it, as the http case below checks.
        scan.showToCamera("example.org")
        views.btnShareResult.performClick()
        val chooser = shadowOf(scan).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("example.org", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
        views.btnCopyResult.performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("example.org", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(scan.getString(R.string.text_copied), ShadowToast.getTextOfLatestToast())
        views.btnBrowseResult.performClick()
        assertEquals(Uri.parse("https://example.org"), shadowOf(scan).nextStartedActivity.data)

        views.btnRestartScanner.performClick()
        scan.showToCamera("http://plain.example")
        views.btnBrowseResult.performClick()
        assertEquals(Uri.parse("http://plain.example"), shadowOf(scan).nextStartedActivity.data)

        views.btnRestartScanner.performClick()
        scan.showToCamera("what is a qr code")
        views.btnSearchResult.performClick()
        val search = shadowOf(scan).nextStartedActivity
        assertEquals(Intent.ACTION_WEB_SEARCH, search.action)
        // Search sends the text as the query of a web-search intent.
        assertEquals("what is a qr code", search.getStringExtra(SearchManager.QUERY))

        views.btnRestartScanner.performClick()
        scan.showToCamera("5551234")
        views.btnGoToCall.performClick()
        val dial = shadowOf(scan).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Dial opens the dialer with a tel: URI and does not place the call.
        assertEquals(Uri.parse("tel:5551234"), dial.data)
    }

    @Test
    fun copyWithNoResultCopiesNothing() {
        val scan = scanScreen()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText("earlier", "copied earlier"))
        // With no result shown, copy must leave the earlier clip in place and show no toast.
        scan.views.btnCopyResult.performClick()
        assertEquals("copied earlier", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun restartBringsTheScannerBackAndDecodesTheNextFrame() {
        val scan = scanScreen()
        scan.showToCamera("first")
        // A second frame while the result panel is up is ignored, so the first text stays.
        scan.showToCamera("ignored while the result shows")
        assertEquals("first", scan.shown())
        scan.views.btnRestartScanner.performClick()
        assertTrue(visible(scan.views.scannerView))
        assertFalse(visible(scan.views.flResult))
        // Restart also clears the shown text, so a stale result cannot linger on screen.
        assertEquals("", scan.shown())
        scan.showToCamera("second")
        assertEquals("second", scan.shown())
    }

    @Test
    fun flashZoomAndSwitchCameraDriveTheCamera() {
        val scan = scanScreen()
        val views = scan.views
        views.btnFlash.performClick()
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, scan.camera.parameters.flashMode)
        // The icon is checked by the resource it was created from, so each toggle must swap the
        // drawable as well as the camera mode.
        assertEquals(R.drawable.icon_flash_on, shadowOf(views.btnFlash.drawable).createdFromResId)
        views.btnFlash.performClick()
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, scan.camera.parameters.flashMode)
        assertEquals(R.drawable.icon_flash_off, shadowOf(views.btnFlash.drawable).createdFromResId)

        val slider = views.zoomSlider
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and an up at 60% of the slider's width act as one tap. Both events share one
            // timestamp.
            slider.dispatchTouchEvent(MotionEvent.obtain(time, time, action, slider.width * 0.6f, slider.height / 2f, 0))
        }
        assertTrue(slider.value > 0)
        // The camera zoom must be ten times the slider value, truncated; a value of 6.0 would give
        // zoom 60.
        assertEquals((slider.value * 10).toInt(), scan.camera.parameters.zoom)

        // The scanner starts on the back camera (id 0 here), so the first tap picks the front camera, 1.
        for (id in listOf(1, 0, 1)) {
            views.btnReverseCamera.performClick()
            assertEquals(id, ShadowCamera.getLastOpenedCameraId())
            // Each switch must leave the newly opened camera previewing.
            assertTrue(shadowOf(scan.camera).isPreviewing)
        }
    }

    /**
     * Checks the pick request itself: ACTION_PICK for any image, with request code 102. It then
     * returns the URI with RESULT_OK, or RESULT_CANCELED with no data when the URI is null.
     */
    private fun pickFromGallery(scan: ScanActivity, picked: Uri?) {
        scan.views.btnGetFromGallery.performClick()
        val pick = shadowOf(scan).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals("image/*", pick.intent.type)
        assertEquals(102, pick.requestCode)
        val result = if (picked == null) Activity.RESULT_CANCELED else Activity.RESULT_OK
        shadowOf(scan).receiveResult(pick.intent, result, picked?.let { Intent().setData(it) })
        AppFlow.idle()
    }

    @Test
    fun aQrCodePickedFromTheGalleryIsShown() {
        val scan = scanScreen()
        pickFromGallery(scan, image("from the gallery"))
        assertEquals("from the gallery", scan.shown())
    }

    @Test
    fun aPickedImageWithoutQrCodeOrACancelledPickShowsNoResult() {
        val scan = scanScreen()
        pickFromGallery(scan, image(null))
        // An image without a code must produce the not-a-QR toast.
        assertEquals(scan.getString(R.string.this_is_not_qr), ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        pickFromGallery(scan, null)
        assertNull(ShadowToast.getTextOfLatestToast())
        // A cancelled pick shows no toast and leaves the result empty.
        assertEquals("", scan.shown())
    }

    /**
     * A gallery app's provider whose rows give no readable file path: "no-path" has no DATA column,
     * "scoped" names a path the app may not read. Both hand the image out through the resolver.
     */
    class GalleryProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * The URI's last segment picks the row shape. "no-path" gives only a display name, and any
         * other segment gives a DATA path.
         */
        override fun query(uri: Uri, columns: Array<String>?, where: String?, args: Array<String>?, order: String?): Cursor =
            if (uri.lastPathSegment == "no-path") MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("code.png")) }
            else MatrixCursor(arrayOf(MediaStore.Images.ImageColumns.DATA)).apply { addRow(arrayOf("/storage/emulated/0/DCIM/code.png")) }
        /**
         * Every URI opens the same cached PNG read-only. galleryImage must have written that file
         * first.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.cacheDir, "code.png"), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "image/png"
        /**
         * Writes are refused: insert returns null, and delete and update change no rows.
         */
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, where: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, where: String?, args: Array<String>?) = 0
    }

    private fun galleryImage(text: String, kind: String): Uri {
        // The one cached file is overwritten on each call, so every URI serves the most recently
        // written code.
        File(app.cacheDir, "code.png").outputStream().use { qrCode(text).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Robolectric.setupContentProvider(GalleryProvider::class.java, "gallery")
        return Uri.parse("content://gallery/images/$kind")
    }

    @Test
    fun aQrCodeFromAGalleryThatGivesNoReadablePathIsShown() {
        val scan = scanScreen()
        for (kind in listOf("no-path", "scoped")) {
            // Restart runs before each pick so the earlier result does not block the next one.
            scan.views.btnRestartScanner.performClick()
            pickFromGallery(scan, galleryImage("picked $kind", kind))
            assertEquals("picked $kind", scan.shown())
        }
    }

    @Test
    fun anImageSharedToTheAppOpensTheScanScreenAndIsDecoded() {
        // One share comes from MediaStore and one from the provider with no path. Both must be
        // decoded from EXTRA_STREAM.
        for ((text, image) in listOf("shared code" to image("shared code"), "shared no-path" to galleryImage("shared no-path", "no-path"))) {
            val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, image)
            // The manifest decides which activity accepts an image SEND, and single() requires
            // exactly one.
            val target = app.packageManager.queryIntentActivities(send, 0).single().activityInfo
            val scan = AppFlow.start(send.setClassName(app, target.name)) as ScanActivity
            // The shared image is expected to be decoded during setup, so its text is there as
            // soon as start returns.
            assertEquals(text, scan.shown())
        }
    }

    @Test
    fun backReturnsToTheHomeScreen() {
        val scan = scanScreen()
        // Back must start the home screen and finish the scan screen.
        scan.onBackPressed()
        assertTrue(AppFlow.follow(scan) is MainActivity)
        assertTrue(scan.isFinishing)
    }
}
