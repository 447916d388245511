/*
 * Launches the app through AppFlow and checks that MainActivity's six home-screen buttons are all
 * visible and actually on screen.
 */
package com.elrato.qrcodebar

import android.view.View
import com.elrato.qrcodebar.activitis.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun launcherShowsSplashThenHomeScreenWithItsButtons() {
        val home = AppFlow.launch() as MainActivity
        for (button in listOf(home.binding.btnScanMain, home.binding.btnGenerateMain, home.binding.btnSavedSearch,
            home.binding.btnShare, home.binding.btnFiveStar, home.binding.btnAboutUs)) {
            assertEquals(View.VISIBLE, button.visibility)
            // isShown also needs every ancestor to be visible and the view to be attached to a
            // window, so a hidden parent fails this even when the button itself is VISIBLE.
            assertTrue(button.isShown)
        }
    }
}
