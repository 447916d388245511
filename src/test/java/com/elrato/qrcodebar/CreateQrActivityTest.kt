/*
 * Checks the create-code screen, reached from the launcher through the home screen's generate
 * button. Generating must show a 1000×1000 QR bitmap that decodes back to exactly the typed text.
 * Blank input must set an error on the field instead. Saving must store a PNG, through MediaStore
 * or, on older versions, straight into the public pictures folder. Every shown or saved image is
 * decoded with ZXing's QRCodeReader, so the checks cover the content of the code and not only view
 * visibility. Animated steps such as cancel and the clearing after a save are given two seconds of
 * looper time before their end state is checked.
 */
package com.elrato.qrcodebar

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import com.elrato.qrcodebar.activitis.CreateQrActivity
import com.elrato.qrcodebar.activitis.MainActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

class CreateQrActivityTest : AppTest() {

    /** The create screen as a user reaches it: from the launcher, through the home screen's generate button. */
    private fun createScreen(): CreateQrActivity {
        val home = AppFlow.launch() as MainActivity
        home.binding.btnGenerateMain.performClick()
        return AppFlow.follow(home) as CreateQrActivity
    }

    /**
     * Types the text and taps generate without idling. Assertions right after this see only what
     * the click did synchronously.
     */
    private fun CreateQrActivity.generate(text: String) {
        binding.teTextCreateQr.setText(text)
        binding.btnGenerateQrCode.performClick()
    }

    /**
     * Copies the bitmap into ARGB ints, turns them into luminance and then into a binarized image,
     * and decodes it. When no code is found, QRCodeReader throws NotFoundException, and the test
     * fails.
     */
    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    /**
     * The cast fails when the image view holds no bitmap drawable, as it does before any code has
     * been generated.
     */
    private fun CreateQrActivity.shownCode() = (binding.ivShowQrCreated.drawable as BitmapDrawable).bitmap

    private fun visible(view: View) = view.visibility == View.VISIBLE

    @Test
    fun generateShowsTheQrCodeOfTheTextWithTheSavePanel() {
        val create = createScreen()
        // The padding spaces must survive into the code. Blank input is rejected, but the
        // surrounding spaces of real text are encoded as typed.
        create.generate("  hello qr  ")
        val code = create.shownCode()
        assertEquals(1000, code.width)
        assertEquals(1000, code.height)
        assertEquals("  hello qr  ", decode(code))
        assertTrue(visible(create.binding.ivShowQrCreated))
        assertTrue(visible(create.binding.llSaveOrCancelQr))
        assertEquals(View.GONE, create.binding.animationWaitCreate.visibility)
        // Once the code is made, the input field is expected to be empty.
        assertEquals("", create.binding.teTextCreateQr.text.toString())
    }

    @Test
    fun blankTextAsksForTextAndMakesNoImage() {
        val create = createScreen()
        create.generate("   ")
        assertEquals(create.getString(R.string.enter_text_for_generate), create.binding.teTextCreateQr.error)
        assertNull(create.binding.ivShowQrCreated.drawable)
        assertEquals(View.GONE, create.binding.ivShowQrCreated.visibility)
    }

    @Test
    fun saveWritesTheImageIntoPicturesAndClearsTheScreen() {
        val create = createScreen()
        create.generate("https://www.example.com")
        create.binding.btnSaveQrGenerated.performClick()
        assertEquals(create.getString(R.string.image_is_saved), ShadowToast.getTextOfLatestToast())
        // Exactly one image row must exist, so one tap on save wrote one image.
        val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH)
        val rows = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)!!
        rows.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            // URL parts are left out of the file name: "Qr_" + "example" + time + ".png".
            assertTrue(it.getString(1), Regex("Qr_example\\d+\\.png").matches(it.getString(1)))
            // The relative path begins with the Pictures directory name, so the image goes into
            // the shared pictures collection.
            assertTrue(it.getString(2).startsWith(Environment.DIRECTORY_PICTURES))
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(it.getString(0)).build()
            val saved = app.contentResolver.openInputStream(uri)!!.use { stream -> stream.readBytes() }
            assertEquals("\u0089PNG", String(saved, 0, 4, Charsets.ISO_8859_1))
            assertEquals("https://www.example.com", decode(BitmapFactory.decodeByteArray(saved, 0, saved.size)))
        }
        // Clearing the screen after a save is animated, so two seconds of looper time let the
        // views reach GONE.
        AppFlow.idle(Duration.ofSeconds(2))
        assertEquals(View.GONE, create.binding.ivShowQrCreated.visibility)
        assertEquals(View.GONE, create.binding.llSaveOrCancelQr.visibility)
    }

    @Test
    fun belowAndroid10ACodeWithSlashesIsSavedIntoPictures() {
        val create = createScreen()
        create.generate("a/b")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The folder is looked up before the version switch; the saved file must end up directly
        // inside it.
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // Rewriting Build.VERSION.SDK_INT to P around the click makes the screen take its
        // pre-MediaStore path, with write permission already granted.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            create.binding.btnSaveQrGenerated.performClick()
        } finally {
            // This runs in finally, so the faked level never outlives the click even if the click
            // throws.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM)
        }
        assertEquals(create.getString(R.string.image_is_saved), ShadowToast.getTextOfLatestToast())
        val saved = pictures.listFiles()!!.single()
        // The slash in "a/b" turns into an underscore in the file name, so Qr_a_b followed by
        // digits is one file directly in Pictures and not a subfolder.
        assertTrue(saved.name, Regex("Qr_a_b\\d+\\.png").matches(saved.name))
        assertEquals("a/b", decode(BitmapFactory.decodeFile(saved.path)))
    }

    @Test
    fun cancelSlidesTheCodeOutAndBringsTheWaitingAnimationBackThenAnotherCodeShows() {
        val create = createScreen()
        create.generate("first")
        create.binding.btnCancelOperation.performClick()
        // The cancel slide-out is animated, and two seconds of looper time let it finish.
        AppFlow.idle(Duration.ofSeconds(2))
        assertEquals(View.GONE, create.binding.ivShowQrCreated.visibility)
        assertEquals(View.GONE, create.binding.llSaveOrCancelQr.visibility)
        // Alpha is 0 after cancel. After the next generate it must be back to 1, with zero
        // translation on both views, so the second code is not left faded or shifted by the
        // earlier slide-out.
        assertEquals(0f, create.binding.ivShowQrCreated.alpha)
        assertTrue(visible(create.binding.animationWaitCreate))

        create.generate("second")
        assertEquals("second", decode(create.shownCode()))
        assertTrue(visible(create.binding.ivShowQrCreated))
        assertEquals(1f, create.binding.ivShowQrCreated.alpha)
        assertEquals(0f, create.binding.ivShowQrCreated.translationY)
        assertEquals(1f, create.binding.llSaveOrCancelQr.alpha)
        assertEquals(0f, create.binding.llSaveOrCancelQr.translationX)
    }

    @Test
    fun backReturnsToTheHomeScreen() {
        val create = createScreen()
        // Back is expected to start the home screen and finish this screen.
        create.onBackPressed()
        assertTrue(AppFlow.follow(create) is MainActivity)
        assertTrue(create.isFinishing)
    }
}
