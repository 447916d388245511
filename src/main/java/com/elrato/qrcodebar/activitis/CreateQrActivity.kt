/*
 * Lets the user type text, encodes it as a QR code image, shows it with an entry animation and
 * offers to save it as a PNG in the shared Pictures folder or discard it. The generate handler
 * stores both the bitmap and the typed text in fields, because it clears the input before the user
 * saves. saveImage reads them later, from the save button or from the permission callback. Both
 * saving and cancelling end in clearTheActivity, which animates the result away and brings the
 * waiting animation back.
 */
package com.elrato.qrcodebar.activitis

import android.Manifest
import android.animation.Animator
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.elrato.qrcodebar.R
import com.elrato.qrcodebar.databinding.ActivityQrCreateBinding
import com.elrato.qrcodebar.utiles.utils

import java.io.File
import java.io.OutputStream

class CreateQrActivity : AppCompatActivity() {

    lateinit var binding : ActivityQrCreateBinding
    /**
     * Holds the last generated QR image. It is null until the first successful generate and is
     * read by both save paths.
     */
    private var bitmap: Bitmap?=null
    /**
     * Copy of the encoded text, kept so saveImage can build a file name after the input field has
     * been emptied.
     */
    private var site_to_qr : String= ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val animation= AnimationUtils.loadAnimation(this, R.anim.animation_wait_qr_created)
        binding.animationWaitCreate.startAnimation(animation)

        binding.btnGenerateQrCode.setOnClickListener {
            if (binding.teTextCreateQr.text!!.toString().trim().isEmpty()){
                binding.teTextCreateQr.setError(getString(R.string.enter_text_for_generate))
            }else{
                site_to_qr = binding.teTextCreateQr.text.toString()
                val writer = MultiFormatWriter()
                try {
                    // Asks the writer for a 1000 by 1000 matrix. A WriterException here skips all
                    // of the display code and only shows its message.
                    val bitMatrix: BitMatrix = writer.encode(binding.teTextCreateQr.text.toString(), BarcodeFormat.QR_CODE, 1000, 1000)
                    val encoder = BarcodeEncoder()
                    bitmap = encoder.createBitmap(bitMatrix)
                    binding.ivShowQrCreated.setImageBitmap(bitmap)
                    // Alpha and translation are reset because clearTheActivity leaves the image
                    // faded out and moved down by its own height, and the options row faded and
                    // shifted right by its width.
                    binding.ivShowQrCreated.alpha= 1f
                    binding.ivShowQrCreated.translationY= 0f

                    val animation= AnimationUtils.loadAnimation(this, R.anim.animation_image_qr_created)
                    binding.ivShowQrCreated.startAnimation(animation)
                    binding.ivShowQrCreated.visibility = View.VISIBLE
                    binding.llSaveOrCancelQr.alpha=1f
                    binding.llSaveOrCancelQr.translationX=0f
                    binding.llSaveOrCancelQr.startAnimation(animation)
                    binding.llSaveOrCancelQr.visibility= View.VISIBLE

                    binding.animationWaitCreate.visibility = View.GONE
                    binding.teTextCreateQr.setText("")
                    hideKeyboard(binding.teTextCreateQr)

                } catch (e: WriterException) {
                    Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        binding.btnSaveQrGenerated.setOnClickListener {
            // Below API 33 writing to shared storage needs WRITE_EXTERNAL_STORAGE. Without it,
            // permission is requested with code 105 and the save resumes in
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (utils.checkPermssion(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    saveImage(bitmap!!)
                }else{
                    utils.agreePermssion(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), this, 105)
                }
            }else{
                saveImage(bitmap!!)
            }
        }



        binding.btnCancelOperation.setOnClickListener {
            clearTheActivity()
        }


    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, MainActivity is started explicitly and this activity is
        // finished.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    fun hideKeyboard(view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun saveImage(bitmap: Bitmap) {


        val TIME_STMP = System.currentTimeMillis().toString() + ".png"
        // strip common URL parts from the file name
        var imageName = ("Qr_" + site_to_qr + TIME_STMP).trim()
        imageName = imageName.replace(".com","")
        imageName = imageName.replace(".fr","")
        imageName = imageName.replace(".dz","")
        imageName = imageName.replace("www.","")
        imageName = imageName.replace("https://","")
        imageName = imageName.replace("http","")
        imageName = imageName.replace("https","")

        var outputStream: OutputStream?= null
        // From API 29 the image goes through MediaStore into Pictures. If insert returns null,
        // outputStream stays null and the save silently does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            val imageUri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            outputStream = imageUri?.let { resolver.openOutputStream(it) }
        }else {
            // Older versions write straight into the public Pictures directory, creating it first
            // if needed.
            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).also { it.mkdirs() }.toString()
            val file = File(directory, imageName.replace("/", "_"))
            outputStream = file.outputStream()
        }

        // use closes the stream after compressing. The success toast and the reset run only when a
        // stream was actually opened.
        outputStream?.use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100 , it)
            utils.toast(this, getString(R.string.image_is_saved))
            clearTheActivity()
        }

    }

    private fun clearTheActivity() {
        // Both views animate over 1000 ms and are set to GONE only when their animation ends, so
        // the layout does not jump mid-animation.
        binding.ivShowQrCreated.animate().translationY(binding.ivShowQrCreated.height.toFloat()).alpha(0f)
            .setDuration(1000)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) { }

                override fun onAnimationEnd(p0: Animator) {
                    binding.ivShowQrCreated.visibility = View.GONE
                }
                override fun onAnimationCancel(p0: Animator) { }
                override fun onAnimationRepeat(p0: Animator) { }

            })
        binding.llSaveOrCancelQr.animate().translationX(binding.llSaveOrCancelQr.width.toFloat()).alpha(0f)
            .setDuration(1000)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                // The waiting animation restarts only after the options row has finished sliding
                // out, returning the screen to its initial state.
                override fun onAnimationEnd(p0: Animator) {
                    binding.llSaveOrCancelQr.visibility = View.GONE

                    val animation= AnimationUtils.loadAnimation(this@CreateQrActivity, R.anim.animation_wait_qr_created)
                    binding.animationWaitCreate.startAnimation(animation)
                    binding.animationWaitCreate.visibility = View.VISIBLE

                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })
        // Clears the input right away, while the animations above are still running.
        binding.teTextCreateQr.setText("")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked, and only for request code 105, which matches the
        // request made from the save button.
        if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
            requestCode == 105) {
            utils.toast(this, getString(R.string.permission_is_granted))
            saveImage(bitmap!!)
        }

    }

}
