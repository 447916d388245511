/*
 * Helpers that wrap single platform calls and keep no state, so any activity can call them in any
 * order. The permission pair works together. The check answers at once from the current grant
 * state. The request only starts the system prompt, and its outcome reaches the activity later.
 * Denied users can then be sent to the app's details page in settings.
 */
package com.elrato.qrcodebar.utiles

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Small helpers shared by the activities: permissions, toasts, the app's settings page and the
 * clipboard.
 */
object utils {

    /**
     * Returns true only when the permission is granted now; a denied permission and one never
     * asked for both give false.
     */
    fun checkPermssion(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** The answer arrives in the activity's onRequestPermissionsResult under requestCode. */
    fun agreePermssion(permissions: Array<String>, activity: Activity, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    fun toast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Opens this app's page in the system settings, where a denied permission can be allowed. */
    fun allowPermssionManaully(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }

    fun copyToClipboard(context: Context, text: CharSequence) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // This replaces whatever the clipboard held before. The clip label is fixed, and only the
        // text changes.
        clipboard.setPrimaryClip(ClipData.newPlainText("result", text))
    }
}
