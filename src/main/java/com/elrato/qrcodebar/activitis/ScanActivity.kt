/*
 * Runs a camera barcode scanner and shows each decoded text in a result panel. It also decodes QR
 * codes from gallery images and from images that other apps share. Camera decodes, a string passed
 * in by the launching intent, picked images and shared images all end in showTheResult. That
 * method sorts the text into link, digits or plain text, swaps the scanner for the result panel,
 * stores the text in sendingResult for the action buttons and records it through searchViewModel.
 * Below Android 13, gallery access first goes through a permission request (code 103) and then the
 * picker (code 102).
 */
package com.elrato.qrcodebar.activitis

import android.Manifest
import android.annotation.SuppressLint
import android.app.SearchManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.google.android.material.slider.Slider
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.elrato.qrcodebar.R
import com.elrato.qrcodebar.databinding.ActivityScanBinding
import com.elrato.qrcodebar.room.OneOfSearch
import com.elrato.qrcodebar.room.SearchViewModel
import com.elrato.qrcodebar.utiles.utils

class ScanActivity : AppCompatActivity() {
    private lateinit var codeScanner: CodeScanner
    private lateinit var binding: ActivityScanBinding
    /**
     * Holds the last text passed to showTheResult; the share, browse and search buttons read it,
     * so it is set whenever the result panel appears.
     */
    private var sendingResult = ""
    lateinit var searchViewModel: SearchViewModel
    private lateinit var cameraManager: CameraManager
    /**
     * Mirrors codeScanner.isFlashEnabled and the flash icon; setInitMode resets all three to off
     * after every result.
     */
    private var flashLightOn = false
  private lateinit var cameraId: String
    private var button_permssiond_denied_clicked = 0

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
        cameraId = cameraManager.cameraIdList[0]
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        // Keeps the display awake while this window is visible, so the screen timeout does not
        // interrupt scanning.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


        val scannerView = binding.scannerView
        // Binds the scanner to the preview view; the preview itself is started later in onStart
        // and onResume, not here.
        codeScanner = CodeScanner(this, scannerView)
        codeScanner.camera = CodeScanner.CAMERA_BACK // or CAMERA_FRONT or specific camera id

        codeScanner.formats = CodeScanner.ALL_FORMATS // list of type BarcodeFormat,
        codeScanner.autoFocusMode = AutoFocusMode.SAFE // or CONTINUOUS
        codeScanner.scanMode = ScanMode.SINGLE // or CONTINUOUS or PREVIEW
        codeScanner.isAutoFocusEnabled = true // Whether to enable auto focus or not
        codeScanner.isFlashEnabled = false // Whether to enable flash or not

        // A text handed over by the launching activity is shown at once, which replaces the
        // scanning layout before the camera decodes anything.
        val resultFromMain = intent.getStringExtra("intent_from_main_to_scan")
        if (resultFromMain != null) {
            showTheResult(resultFromMain)

        }

        // The library delivers decode results off the main thread, so the view updates in
        // showTheResult are posted back with runOnUiThread.
        codeScanner.decodeCallback = DecodeCallback {
            runOnUiThread {
              showTheResult(it.text)
            }
        }
        codeScanner.errorCallback = ErrorCallback {
            runOnUiThread {
                Toast.makeText(
                    this, "Camera initialization error: ${it.message}",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        binding.btnShareResult.setOnClickListener {
            sendText(sendingResult)

        }
        binding.btnCopyResult.setOnClickListener {
            // Copies only when a result is on screen; the restart button clears this text.
            if (binding.tvResultQr.text != "") {
                utils.copyToClipboard(this, binding.tvResultQr.text)
                utils.toast(this, getString(R.string.text_copied))
            }

        }
        // Returns to the scanning layout and clears the shown text. With SINGLE scan mode the
        // preview has to be started again before another code can be decoded.
        binding.btnRestartScanner.setOnClickListener {
            binding.scannerView.visibility = View.VISIBLE
            binding.btnRestartScanner.visibility = View.GONE
            binding.flResult.visibility = View.GONE
            binding.btnSearchResult.visibility = View.VISIBLE
            binding.flOptionCaptureCode.visibility = View.VISIBLE
            binding.tvResultQr.text = ""
            codeScanner.startPreview()

        }
        binding.btnBrowseResult.setOnClickListener {
            if (sendingResult.startsWith("http")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(sendingResult))
                startActivity(intent)
            } else {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://${sendingResult}")
                )
                startActivity(intent)
            }
        }
        binding.btnSearchResult.setOnClickListener {

            // Hands the raw result to any app that handles web searches.
            val intent = Intent(Intent.ACTION_WEB_SEARCH).apply {
                putExtra(SearchManager.QUERY, sendingResult)
            }
            startActivity(intent)
        }
        binding.btnGoToCall.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                // Opens the dialer with the displayed number filled in; showTheResult shows this
                // button only for digit-only results.
                data = Uri.parse("tel:${binding.tvResultQr.text}")
            }
            startActivity(intent)
        }
        // With a step of 1 the slider gives whole values, and each is scaled by 10 into the
        // scanner's integer zoom, so 3 becomes 30.
        binding.zoomSlider.stepSize = 1f
        binding.zoomSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            @SuppressLint("RestrictedApi")
            override fun onStartTrackingTouch(slider: Slider) {
              codeScanner.zoom = (slider.value*10).toInt()

            }

            @SuppressLint("RestrictedApi")
            override fun onStopTrackingTouch(slider: Slider) {
              codeScanner.zoom = (slider.value*10).toInt()
            }
        })
        // Each tap flips the scanner flash, the icon and flashLightOn together, so the three stay
        // in step.
        binding.btnFlash.setOnClickListener {
            if (flashLightOn) {
                codeScanner.isFlashEnabled = false
                binding.btnFlash.setImageResource(R.drawable.icon_flash_off)
                flashLightOn = false
            } else {
                codeScanner.isFlashEnabled = true
                binding.btnFlash.setImageResource(R.drawable.icon_flash_on)
                flashLightOn = true
            }
        }
        // switches between camera ids 0 and 1
        binding.btnReverseCamera.setOnClickListener {
            // Any camera value other than 1, the back-camera constant included, switches to 1.
            if (codeScanner.camera != 1) {
                codeScanner.camera = 1
            } else {
                codeScanner.camera = 0
            }


        }
        binding.btnGetFromGallery.setOnClickListener {
            button_permssiond_denied_clicked++

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (utils.checkPermssion(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {

                    imagePicker()

                } else {
                    utils.agreePermssion(
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        this,
                        103
                    )
                }
            } else {
                imagePicker()
            }
        }

        // Runs last, so the views and the scanner exist before a shared image's result replaces
        // the scanning layout.
        whenOtherAppSEndData()
    }

    private fun whenOtherAppSEndData() {
        if (intent?.action == Intent.ACTION_SEND) {
            if ("image/*" == intent.type) {
                handleSendImage(intent) // Handle single image being sent
            } else if (intent.type?.startsWith("image/") == true) {
                handleSendImage(intent) // Handle single image being sent
            }
        }
    }

    /**
     * Reads the image Uri from EXTRA_STREAM; if that extra is missing or not a Uri, nothing is
     * decoded and no message is shown.
     */
    private fun handleSendImage(intent: Intent) {
        (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri)?.let {
            try {
                // An image that cannot be read, a null bitmap or a reader that finds no QR code
                // all throw, and each case ends in the "not a QR" toast.
                val bitmap = BitmapFactory.decodeFile(getRealPathFromURI(it))
                    ?: contentResolver.openInputStream(it)?.use { stream -> BitmapFactory.decodeStream(stream) }
                val result = decodeQRImage(bitmap!!)

                if (result != null) {
                    showTheResult(result)
                }
            } catch (ex: Exception) {

                utils.toast(
                    this,
                    getString(R.string.this_is_not_qr)
                )

            }
        }
    }

    /**
     * After the default back handling, MainActivity is started explicitly and this activity is
     * finished, so back leads to the main screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(
            this,
            MainActivity::class.java
        )
        startActivity(intent)
        finish()
    }


    /**
     * Opens the system image picker; the chosen image comes back in onActivityResult under request
     * code 102.
     */
    private fun imagePicker() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, 102)

    }

    /**
     * Turns the flash off after a result, so it is not left lit while the result panel covers the
     * preview.
     */
    private fun setInitMode() {
        codeScanner.isFlashEnabled = false
        binding.btnFlash.setImageResource(R.drawable.icon_flash_off)
        flashLightOn = false
    }

    override fun onStart() {
        super.onStart()
        codeScanner.startPreview()
    }

    /**
     * startPreview is called in both onStart and onResume and paired with releaseResources in
     * onPause, so the camera reopens after returning from the picker, dialer or browser.
     */
    override fun onResume() {
        super.onResume()

        codeScanner.startPreview()
    }

    override fun onPause() {
        // Frees the camera when the activity pauses, so the apps launched by the buttons can use
        // it.
        codeScanner.releaseResources()
        super.onPause()
    }

    /**
     * Wraps the text in a plain-text ACTION_SEND and shows it through a chooser titled by
     * R.string.send_to.
     */
    private fun sendText(sendingText: String) {
        Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, sendingText)
            startActivity(Intent.createChooser(this, getString(R.string.send_to)))
        }
    }

    //-----------------getImage From Gallery------------------------------------//
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the picker's request code, and a cancelled pick is ignored. Decoding
        // follows the same path as handleSendImage: a file path first, then the content stream if
        // that gives no bitmap, and the not-a-QR toast on any failure.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            val imageUri = data?.data!!

            try {
                val bitmap = BitmapFactory.decodeFile(getRealPathFromURI(imageUri))
                    ?: contentResolver.openInputStream(imageUri)?.use { BitmapFactory.decodeStream(it) }
                val result = decodeQRImage(bitmap!!)

                if (result != null) {
                    showTheResult(result)
                }
            } catch (ex: Exception) {

                utils.toast(
                    this,
                    getString(R.string.this_is_not_qr)
                )

            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first grant result is checked, matching the single permission asked for with
        // code 103; a denial does nothing here.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                103 -> {
                    utils.toast(this, getString(R.string.permission_is_granted))
                    imagePicker()
                }
            }
        }
    }

    /**
     * Falls back to the Uri's own path when the resolver returns no cursor or the cursor has no
     * DATA column. Otherwise it reads the DATA column of the first row.
     */
    private fun getRealPathFromURI(contentURI: Uri): String? {
        val result: String?
        val cursor = contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path
        } else {
            // use closes the cursor once the path has been read, on both the column and the
            // fallback branch.
            cursor.use {
                cursor.moveToFirst()
                val idx =
                    cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                result = if (idx >= 0) cursor.getString(idx) else contentURI.path
            }
        }
        return result
    }

    private fun decodeQRImage(bitmap: Bitmap): String? {
        // Holds one ARGB int per pixel, row by row with a stride equal to the width, so a 640x480
        // image fills 307,200 entries.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source =
            RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // HybridBinarizer turns luminance into black and white using local thresholds, which copes
        // with uneven lighting in photos.
        val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
        val reader =
            QRCodeReader()
        // Only QR codes are read here, unlike the camera, which is set to all formats. When no QR
        // code is found, decode throws and the callers show the not-a-QR toast.
        val result = reader.decode(binaryBitmap)
        if (result != null)
            return result.text

        return null
    }

    private fun showTheResult(result: String) {
        // Link-like text is checked first, so a string such as 123/ counts as a link, not a
        // number. Links show the browse button, digit-only text the call button, and everything
        // else the web search button. Each branch also swaps the scanner for the result panel and
        // turns the flash off.
        if (result.startsWith("http") ||
            result.startsWith("/http") ||
            result.startsWith("www") ||
            result.endsWith("/") ||
            result.startsWith("/") ||
            result.contains(".com")
        ) {
            binding.flResult.visibility = View.VISIBLE
            binding.scannerView.visibility = View.GONE
            binding.flOptionCaptureCode.visibility = View.GONE
            binding.btnRestartScanner.visibility = View.VISIBLE
            binding.btnSearchResult.visibility = View.GONE
            binding.btnGoToCall.visibility = View.GONE
            binding.btnBrowseResult.visibility = View.VISIBLE
            binding.tvResultQr.text = result
            sendingResult = result
            setInitMode()

        } else if (TextUtils.isDigitsOnly(result)  ) {
            binding.flResult.visibility = View.VISIBLE
            binding.scannerView.visibility = View.GONE
            binding.flOptionCaptureCode.visibility = View.GONE
            binding.btnRestartScanner.visibility = View.VISIBLE
            binding.btnSearchResult.visibility = View.GONE
            binding.btnBrowseResult.visibility = View.GONE
            binding.btnGoToCall.visibility = View.VISIBLE
            binding.tvResultQr.text = result
            sendingResult = result
            setInitMode()

        } else {
            binding.flResult.visibility = View.VISIBLE
            binding.scannerView.visibility = View.GONE
            binding.flOptionCaptureCode.visibility = View.GONE
            binding.btnRestartScanner.visibility = View.VISIBLE
            binding.btnSearchResult.visibility = View.VISIBLE
            binding.btnBrowseResult.visibility = View.GONE
            binding.btnGoToCall.visibility = View.GONE
            binding.tvResultQr.text = result
            sendingResult = result
            setInitMode()

        }

        // The text is stored through the view model only if MainActivity.listAllData does not
        // already hold it, so a repeated scan is not added again.
        if (!MainActivity.listAllData.contains(result)) {
            searchViewModel.addSearch(OneOfSearch(0, result))
        }
        }




}
