/*
 * Tests the home screen reached from the launcher. It covers the opening animations, the
 * saved-results dialog built from the history and the clear-all confirmation. It also covers the
 * camera permission path, which counts denials, and the generate, share, rate and about buttons.
 * Results are stored through AppFlow.save before the screen opens. homeWithSaved then waits until
 * the screen's shared list mirrors them, because Room delivers on another thread. Intents started
 * by the screen are read from its shadow and are only really launched when a test follows them.
 */
package com.elrato.qrcodebar

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.elrato.qrcodebar.activitis.CreateQrActivity
import com.elrato.qrcodebar.activitis.MainActivity
import com.elrato.qrcodebar.activitis.ScanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class MainActivityTest : AppTest() {

    private fun home() = AppFlow.launch() as MainActivity

    /** The home screen once it has observed [results], saved in the history beforehand. */
    private fun homeWithSaved(vararg results: String): MainActivity {
        AppFlow.save(*results)
        val home = home()
        // Comparing with results.toList() also checks that the list keeps the order in which the
        // rows were inserted.
        AppFlow.waitFor("the observed results") { MainActivity.listAllData == results.toList() }
        return home
    }

    /** Opens the saved results, taps "Clear all" and returns the confirmation it asks. */
    private fun askToClearAll(home: MainActivity): AlertDialog {
        AppFlow.openSavedResults(home)
        // The saved-results dialog's negative button is the clear-all action. It opens a second
        // dialog, which then becomes the latest one.
        click(latestDialog(), AlertDialog.BUTTON_NEGATIVE)
        return latestDialog()
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun click(dialog: AlertDialog, button: Int) {
        dialog.getButton(button).performClick()
        // Idles after the tap so work the click posted to the main looper has run before the next
        // lookup.
        AppFlow.idle()
    }

    @Test
    fun opensWithItsAnimationsAndObservesTheSavedResults() {
        AppFlow.save("first", "second")
        // The activity is only created here, so the test can check that onCreate already set an
        // animation on each view before start and resume run.
        val opening = Robolectric.buildActivity(MainActivity::class.java, AppFlow.lastStarted(AppFlow.splash())).create()
        val views = opening.get().binding
        for (view in listOf(views.btnScanMain, views.btnGenerateMain, views.tvTitButton, views.tvTitButton2,
            views.llOtherButtonsMain, views.btnSavedSearch)) {
            assertNotNull(view.animation)
        }
        // The remaining lifecycle steps run, and then the shared list must come to hold both saved
        // rows in their stored order.
        opening.start().resume().visible()
        AppFlow.waitFor("the observed results") { MainActivity.listAllData == listOf("first", "second") }
    }

    @Test
    fun savedResultsWithNoneShowsTheNoDataToast() {
        val home = home()
        home.binding.btnSavedSearch.performClick()
        // With an empty history, the button shows the no-data toast and never builds a dialog.
        assertEquals(home.getString(R.string.no_data_yet), ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun savedResultsDialogListsThemWithItsColouredButtons() {
        val home = homeWithSaved("https://example.org", "12345")
        val list = AppFlow.openSavedResults(home)
        assertEquals(listOf("https://example.org", "12345"), AppFlow.rows(list))
        // getView builds the row for position 1, so the check covers what the adapter renders and
        // not only its data.
        val row = list.adapter.getView(1, null, list) as TextView
        assertEquals("12345", row.text)
        // The dialog's positive button is tinted cyan and its clear-all button red.
        assertEquals(Color.CYAN, latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).currentTextColor)
        assertEquals(Color.RED, latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).currentTextColor)
    }

    @Test
    fun tappingASavedRowOpensTheScanScreenShowingIt() {
        val home = homeWithSaved("hello world")
        val list = AppFlow.openSavedResults(home)
        // performItemClick on position 0 fires the list's item listener just as a tap would.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        val scan = AppFlow.follow(home) as ScanActivity
        assertEquals("hello world", scan.findViewById<TextView>(R.id.tv_result_qr).text.toString())
    }

    @Test
    fun clearAllThenOkEmptiesTheHistoryAndTheList() {
        val home = homeWithSaved("one", "two")
        val confirmation = askToClearAll(home)
        assertTrue(confirmation.isShowing)
        click(confirmation, AlertDialog.BUTTON_POSITIVE)
        // The shared list is emptied as soon as OK is tapped. The database is cleared in the
        // background, hence the wait on the history.
        assertTrue(MainActivity.listAllData.isEmpty())
        AppFlow.waitFor("an empty history") { AppFlow.history().isEmpty() }
        home.binding.btnSavedSearch.performClick()
        // A later tap finds nothing to show and falls back to the toast.
        assertEquals(home.getString(R.string.no_data_yet), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun clearAllThenCancelKeepsThem() {
        val home = homeWithSaved("one", "two")
        val confirmation = askToClearAll(home)
        click(confirmation, AlertDialog.BUTTON_NEGATIVE)
        // Cancel closes only the confirmation; the shared list and the stored history both keep
        // their two rows.
        assertFalse(confirmation.isShowing)
        assertEquals(listOf("one", "two"), MainActivity.listAllData)
        assertEquals(listOf("one", "two"), AppFlow.history())
    }

    @Test
    fun scanWithCameraPermissionOpensTheScanner() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val home = home()
        home.binding.btnScanMain.performClick()
        assertEquals(ScanActivity::class.java.name, AppFlow.lastStarted(home).component!!.className)
        // Opening the scanner also finishes the home screen.
        assertTrue(home.isFinishing)
    }

    @Test
    fun scanWithoutPermissionAsksTwiceWithAToastThenOffersTheSettings() {
        val home = home()
        val denied = home.getString(R.string.you_should_allow_your_camera)
        // The first two taps without the permission each re-request it with request code 101, show
        // the toast and show no dialog.
        for (tap in 1..2) {
            home.binding.btnScanMain.performClick()
            assertEquals(101, shadowOf(home).lastRequestedPermission.requestCode)
            assertEquals(denied, ShadowToast.getTextOfLatestToast())
            assertNull(ShadowDialog.getLatestDialog())
        }
        // The toast log is reset so the third tap can be shown to raise no toast, only the dialog.
        ShadowToast.reset()
        home.binding.btnScanMain.performClick()
        assertNull(ShadowToast.getTextOfLatestToast())
        // The dialog's positive button opens this app's page in the system settings, built the way
        // utils.allowPermssionManaully builds it.
        click(latestDialog(), AlertDialog.BUTTON_POSITIVE)
        val settings = AppFlow.lastStarted(home)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(Uri.fromParts("package", home.packageName, null), settings.data)
        // The count starts again: the next tap shows the toast, not the dialog.
        ShadowDialog.reset()
        home.binding.btnScanMain.performClick()
        assertEquals(denied, ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aGrantedCameraRequestOpensTheScanner() {
        val home = home()
        home.binding.btnScanMain.performClick()
        // The permission is granted in the shadow before the result callback is delivered by hand
        // with request code 101. The activity's own check then also sees it granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        home.onRequestPermissionsResult(101, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(home.getString(R.string.permission_is_granted), ShadowToast.getTextOfLatestToast())
        assertTrue(AppFlow.follow(home) is ScanActivity)
    }

    @Test
    fun generateOpensTheCreateScreen() {
        val home = home()
        home.binding.btnGenerateMain.performClick()
        assertTrue(AppFlow.follow(home) is CreateQrActivity)
        assertTrue(home.isFinishing)
    }

    @Test
    fun shareSendsTheStoreLinkThroughAChooser() {
        val home = home()
        home.binding.btnShare.performClick()
        // The share button wraps a SEND intent in a chooser titled with send_to. The inner intent
        // is read back from EXTRA_INTENT.
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(home.getString(R.string.send_to), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.elrato.qrcodebar", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * Registers an activity that handles https VIEW intents. checkActivities(true) makes
     * startActivity throw ActivityNotFoundException when nothing resolves, so the choice of target
     * behaves as it would on a device.
     */
    private fun install(component: ComponentName) {
        val packages = shadowOf(app.packageManager)
        packages.addActivityIfNotPresent(component)
        packages.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
        shadowOf(app).checkActivities(true)
    }

    @Test
    fun fiveStarOpensTheStorePageInTheStoreApp() {
        install(ComponentName("com.android.vending", "com.android.vending.Store"))
        val home = home()
        home.binding.btnFiveStar.performClick()
        val store = shadowOf(home).nextStartedActivity
        // With the store package installed, the link is aimed at that package.
        assertEquals("com.android.vending", store.`package`)
        assertEquals("https://play.google.com/store/apps/details?id=com.elrato.qrcodebar", store.dataString)
    }

    @Test
    fun fiveStarWithoutTheStoreAppOpensThePageElsewhere() {
        install(ComponentName("org.example.browser", "org.example.browser.Browser"))
        val home = home()
        home.binding.btnFiveStar.performClick()
        val page = shadowOf(home).nextStartedActivity
        // When only another https handler is installed, the intent carries no package, so any app
        // that can open the link may handle it.
        assertNull(page.`package`)
        assertEquals("https://play.google.com/store/apps/details?id=com.elrato.qrcodebar", page.dataString)
    }

    @Test
    fun aboutShowsTheAboutDialogWhoseOkAsksForAReviewAndCloses() {
        val home = home()
        home.binding.btnAboutUs.performClick()
        val about = latestDialog()
        assertNotNull(about.findViewById(R.id.animation_view_about_us))
        click(about, AlertDialog.BUTTON_POSITIVE)
        // Idles once more so tasks queued by the click's own posted work have also run before the
        // checks.
        AppFlow.idle()
        assertFalse(about.isShowing)
        // The Play review library asked for a review flow; with no Play Store here, nothing is shown.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").any { "requestInAppReview" in it.msg })
    }
}
