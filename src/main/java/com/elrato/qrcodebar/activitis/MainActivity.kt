/*
 * Runs the app's home menu: it plays entrance animations, opens the scan or create screens, shares
 * and rates the app, and shows saved searches. Saved searches come from the readAllData LiveData
 * of SearchViewModel. Its observer copies them into the shared listAllData, which backs the
 * adapter shown in a dialog. Tapping an entry sends its text to ScanActivity, and "clear all" goes
 * through a second confirmation dialog that calls clearAllData and empties the local list. Camera
 * access is requested with code 101, which onRequestPermissionsResult checks before opening the
 * scanner; a click counter decides when to switch from a toast to a manual-settings dialog.
 */
package com.elrato.qrcodebar.activitis

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.elrato.qrcodebar.R
import com.elrato.qrcodebar.databinding.ActivityMainBinding
import com.elrato.qrcodebar.room.SearchViewModel
import com.elrato.qrcodebar.utiles.utils

class MainActivity : AppCompatActivity() {

    private lateinit var adapterListSavedSearches: ArrayAdapter<String>

    lateinit var binding: ActivityMainBinding
    /**
     * Counts taps on the scan button, including taps made while permission is already granted,
     * because the increment runs before the check. It goes back to 0 only when OK is pressed in
     * the manual-settings dialog.
     */
    var button_permssiond_denied_clicked = 0
    companion object {
        /**
         * Lives in the companion object, so it is shared by every MainActivity instance for as
         * long as the process lives, not per screen.
         */
        var listAllData = ArrayList<String>()
    }

    lateinit var textViewCustom: TextView
    lateinit var searchViewModel: SearchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        animation()

        // Empties entries left by an earlier instance before the observer delivers fresh data.
        listAllData.clear()
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        searchViewModel.readAllData.observe(this, Observer { searchData ->
            listAllData.clear()
            // Each emission rebuilds the list from scratch after the clear above, so it mirrors
            // the latest database snapshot without piling up duplicates.
            for (data in searchData) {
                listAllData.add(data.search)  // searchData = > listAllData
            }
        })

        // The adapter is backed by listAllData itself, so what the observer puts there and the clear
        // after confirmation are what the list shows when the adapter is next attached.
        adapterListSavedSearches = ArrayAdapter(this, R.layout.list_item_search_saved, listAllData)

        binding.btnSavedSearch.setOnClickListener {
            // An empty list shows a toast instead of an empty dialog.
            if (listAllData.isNotEmpty()) {
                textViewCustom = TextView(this) // Create a TextView programmatically.
                textViewCustom.setPadding(20, 30, 20, 30)
                textViewCustom.textSize = 20f
                textViewCustom.gravity = Gravity.CENTER
                textViewCustom.setTextColor(Color.CYAN)

                textViewCustom.text = getString(R.string.tit_saved_data)
                val inflater = LayoutInflater.from(this)
                val viewLayot = inflater.inflate(R.layout.list_data_serched_befor, null, false)
                val builder = MaterialAlertDialogBuilder(
                    this
            ).setView(viewLayot)
                        .setCustomTitle(textViewCustom) // Set the custom title view.
                        .setIcon(R.drawable.icon_saved_serachs)
                        .setPositiveButton(getString(R.string.ok)) { dialog, which ->
                            dialog.dismiss()
                        }

                        .setNegativeButton(getString(R.string.clearAll)) { dialog, which ->
                            dialog.dismiss()
                            // The list dialog is closed before the confirmation opens, so the two
                            // dialogs never stack.
                            dialogConfirmation()
                        }

                val alertDialog = builder.create()

                // Set after create(), once the dialog has a window to style.
                alertDialog.window?.setBackgroundDrawableResource(R.drawable.background_list_item_saved)
                val listCustomData: ListView =
                    viewLayot.findViewById(R.id.list_item_of_data_saved)

                // The same adapter instance is reused each time the dialog opens. Because it wraps
                // listAllData directly, the click position below indexes that list without
                // conversion.
                listCustomData.adapter = adapterListSavedSearches
                listCustomData.onItemClickListener =
                    object : AdapterView.OnItemClickListener {
                        override fun onItemClick(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // Unlike the scan button, this path neither closes the dialog nor
                            // finishes this activity, so Back returns here.
                            val intentFromMainActToScanAct =
                                Intent(this@MainActivity, ScanActivity::class.java)
                            intentFromMainActToScanAct.putExtra(
                                "intent_from_main_to_scan", // extra name
                                listAllData[position] // item string data in position
                            )
                            startActivity(intentFromMainActToScanAct)
                        }
                    }
                // The buttons are styled only after show(), because getButton does not return them
                // before the dialog has been shown.
                alertDialog.show()
                val btPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                btPositive.setTextColor(Color.CYAN)

                val btNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                btNegative.setTextColor(Color.RED)
            } else {
                Toast.makeText(this, getString(R.string.no_data_yet), Toast.LENGTH_LONG).show()
            }
        }

        // take button scan
        binding.btnScanMain.setOnClickListener {
            // Example: with no camera permission, taps 1 and 2 each request the permission and
            // show a toast, and tap 3 opens the manual-settings dialog.
            button_permssiond_denied_clicked++  // when came to here user now cliced the button

            if (utils.checkPermssion(this, Manifest.permission.CAMERA)) {   // Permission Granted
                openSacnningActivity()  // open scan screen
            }
            else {

                // Code 101 is the value onRequestPermissionsResult requires before it opens the
                // scanner.
                utils.agreePermssion(arrayOf(Manifest.permission.CAMERA), this, 101)

                // Reaching 3 or more means the user has tapped repeatedly without granting access.
                if (button_permssiond_denied_clicked < 3) { // user clicked fewer than three times
                    utils.toast(this, getString(R.string.you_should_allow_your_camera))
                }
                else {  // user clicked three times or more

                    MaterialAlertDialogBuilder(this)
                        .setTitle(getString(R.string.allow_camera_manually_please))
                        .setMessage(getString(R.string.you_should_allow_your_camera))
                        .setPositiveButton("OK") { dialog, which ->
                            utils.allowPermssionManaully(this)
                            // Resetting the counter means the next denials start again with toasts
                            // before the dialog comes back.
                            button_permssiond_denied_clicked = 0
                        }
                        .create().apply {
                            show()
                            val primaryCustom = getButton(DialogInterface.BUTTON_POSITIVE)
                            primaryCustom.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.black))
                        }
                }
            }
        }

        binding.btnGenerateMain.setOnClickListener {
            openGereatedActivity() // open generated screen
        }

        binding.btnShare.setOnClickListener {
            sendAppUrl()
        }

        binding.btnFiveStar.setOnClickListener {
            rateApp()
        }

        binding.btnAboutUs.setOnClickListener {
            MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.about_us))
                .setView(R.layout.about_us)
                .setPositiveButton(getString(R.string.ok)) { dialog, which ->
                    ratingAppInside()
                    dialog.dismiss()
                }
                .create()
                .apply {
                    show()
                    // The positive button is turned white only in night mode; otherwise the
                    // theme's color stays.
                    if (resources.configuration.isNightModeActive) {
                        val primaryCustom = getButton(DialogInterface.BUTTON_POSITIVE)
                        primaryCustom.setTextColor(Color.WHITE)

                    }
                }
        }
    }

    /**
     * Hides the create-side controls and animates the scan button just before moving to
     * ScanActivity.
     */
    private fun openSacnningActivity() {
        binding.llCreateQr.visibility = View.GONE
        binding.tvTitButton.visibility = View.GONE
        val animation = AnimationUtils.loadAnimation(this, R.anim.anim_click_buttons_main)
        binding.btnScanMain.startAnimation(animation)
        Intent(this, ScanActivity::class.java).also {
            startActivity(it)
            finish()    // remove main screen/activity from stack
        }
    }

    /**
     * Mirrors openSacnningActivity for the create side: it hides the scan-side controls and goes
     * to CreateQrActivity.
     */
    private fun openGereatedActivity() {
        binding.llButtonScanQr.visibility = View.GONE
        binding.tvTitButton2.visibility = View.GONE
        val animation = AnimationUtils.loadAnimation(this, R.anim.anim_click_buttons_main)
        binding.btnGenerateMain.startAnimation(animation)
        Intent(this, CreateQrActivity::class.java).also {
            startActivity(it)
            finish()    // remove main screen/activity from stack
        }
    }

    /**
     * Runs after the request started from the scan button.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // permession is granted
        // grantResults.size his means length of grantResults, if 0 this mean permessions been canceld
        if (grantResults.isEmpty()) return
        // Only the first result is read, since only CAMERA is requested under code 101. A grant
        // then opens the scanner straight away, with no second tap.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 101) {
            utils.toast(this, getString(R.string.permission_is_granted))
            openSacnningActivity()
        }
    }

    /**
     * Sends the store listing link, built from this app's package name, through the system share
     * chooser.
     */
    private fun sendAppUrl() {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "https://play.google.com/store/apps/details?id=$packageName"
        )
        startActivity(Intent.createChooser(intent, getString(R.string.send_to)))
    }

    /**
     * First tries to open the listing in the Play Store app by setting its package. If that launch
     * throws, for example because the store app is not installed, the same URL is opened by any
     * app that can view it.
     */
    private fun rateApp() {
        try {
            startActivity(
                Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    this.`package` = "com.android.vending"
                })
        } catch (e: Exception) {
            startActivity(
                Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                })
        }
    }

    /**
     * Views are given their animation through the animation property rather than by calling
     * startAnimation. One Animation object is shared by llOtherButtonsMain and btnSavedSearch, so
     * both run on the same timing.
     */
    private fun animation(){
        val animationButtonsScanMain: Animation = AnimationUtils.loadAnimation(this, R.anim.animation_buttons_scan_main)
        val animationButtonsGererateMain: Animation = AnimationUtils.loadAnimation(this, R.anim.animation_buttons_create_main)
        val animationTextScanMain: Animation = AnimationUtils.loadAnimation(this, R.anim.animation_textview_scaan_main)
        val animationTextCreateMain: Animation = AnimationUtils.loadAnimation(this, R.anim.animation_textview_create_main)
        val animationOtherButtons: Animation = AnimationUtils.loadAnimation(this, R.anim.anim_other_buttons)

        binding.btnScanMain.animation = animationButtonsScanMain
        binding.btnGenerateMain.animation = animationButtonsGererateMain
        binding.tvTitButton.animation = animationTextScanMain
        binding.tvTitButton2.animation = animationTextCreateMain
        binding.llOtherButtonsMain.animation = animationOtherButtons
        binding.btnSavedSearch.animation = animationOtherButtons
    }

    /**
     * OK clears the saved searches through the view model and also empties listAllData. Cancel
     * only closes the dialog.
     */
    private fun dialogConfirmation(){
        textViewCustom = TextView(this) // Create a TextView programmatically.
        textViewCustom.setPadding(20, 30, 20, 30)
        textViewCustom.textSize = 20f
        textViewCustom.gravity = Gravity.CENTER
        textViewCustom.setTextColor(Color.CYAN)
        textViewCustom.text = getString(R.string.confirmation_delete)
        MaterialAlertDialogBuilder(this, R.style.AlertDialogStyle)
            .setCustomTitle(textViewCustom)
            .setMessage(getString(R.string.confirmation_delete_messege))
            .setPositiveButton(getString(R.string.ok)) {dialog , which ->
                searchViewModel.clearAllData()
                dialog.dismiss()
                // Clearing locally as well means the next tap on btnSavedSearch shows the "no
                // data" toast even before the observer reports the empty table.
                listAllData.clear()
            }
            .setNegativeButton(getString(R.string.cancel)) {dialog, which ->
                dialog.dismiss()
            }
            .create()
            .apply {
                window?.setBackgroundDrawableResource(R.drawable.background_list_item_saved)

                show()

                val btPositive = getButton(AlertDialog.BUTTON_POSITIVE)
                btPositive.setTextColor(Color.CYAN)

                val btNegative = getButton(AlertDialog.BUTTON_NEGATIVE)
                btNegative.setTextColor(Color.RED)

            }
    }

    /**
     * Asks Play for review info and launches the review flow only if the request succeeds. A
     * failed request is ignored, and the launch result is not checked.
     */
    private fun ratingAppInside() {

        val manager: ReviewManager = ReviewManagerFactory.create(applicationContext)

        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { taskResult ->
            if (taskResult.isSuccessful) {
                val reviewInfo: ReviewInfo = taskResult.result
                manager.launchReviewFlow(this, reviewInfo)
            }
        }
    }
}
