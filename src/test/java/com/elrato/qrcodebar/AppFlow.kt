/*
 * Drives the app under Robolectric the way a user would, and reads the stored history for the
 * tests. Navigation begins at the manifest's launcher activity and idles the main looper past the
 * splash delay. After that, each step replays the intent the current activity started last through
 * start, which builds that activity and sets it up fully. Room answers on background threads, so
 * the history helpers go through the app's view model and use waitFor. waitFor keeps idling the
 * main looper and polls a condition until it holds. AppTest resets the database, the home screen's
 * shared list and the fake cameras before every test.
 */
package com.elrato.qrcodebar

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.elrato.qrcodebar.activitis.MainActivity
import com.elrato.qrcodebar.room.OneOfSearch
import com.elrato.qrcodebar.room.SearchDatabase
import com.elrato.qrcodebar.room.SearchViewModel
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.concurrent.thread

/** Moves through the app the way a user does: from the launcher, following each started activity. */
object AppFlow {

    /** Starts the activity the manifest names as launcher and lets the splash screen pass. */
    fun launch(): Activity = follow(splash())

    /**
     * Resolves the one activity in this package that answers MAIN with the LAUNCHER category, so
     * the flow follows the manifest instead of naming a class. single() fails when none or several
     * answer.
     */
    fun splash(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        val splash = start(main.setClassName(app, launcher.name))
        // Three seconds of looper time passes the splash screen's 2000 ms delay, so the home
        // screen intent has been started when this returns.
        idle(Duration.ofSeconds(3))
        return splash
    }

    /** The intent that [from] started last (permission requests included). */
    fun lastStarted(from: Activity): Intent =
        shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")

    /** Starts the activity that [from] asked for last, as the system would. */
    fun follow(from: Activity): Activity = start(lastStarted(from))

    /**
     * Needs an explicit component. The named class is loaded by reflection and taken through
     * create, start and resume before it is returned.
     */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * With the default zero duration, only tasks already due are run. A longer duration also moves
     * the looper clock forward, so delayed posts fire.
     */
    fun idle(time: Duration = Duration.ZERO) {
        shadowOf(Looper.getMainLooper()).idleFor(time)
    }

    /** Room answers from background threads: runs the main looper until [done] holds, 5 s at most. */
    fun waitFor(what: String, done: () -> Boolean) {
        // The five-second deadline is in nanoseconds on the real clock, not the looper's, because
        // the awaited work runs on other threads.
        val end = System.nanoTime() + 5_000_000_000
        while (true) {
            idle()
            if (done()) return
            assertTrue("waited in vain for $what", System.nanoTime() < end)
            // Gives the background threads real time to progress before the next check.
            Thread.sleep(10)
        }
    }

    /** Taps the home screen's saved-results button and returns the list its dialog shows. */
    fun openSavedResults(home: MainActivity): ListView {
        home.binding.btnSavedSearch.performClick()
        idle()
        // The cast and the !! fail the test when the tap showed a toast instead of the dialog.
        return (ShadowDialog.getLatestDialog() as AlertDialog).findViewById(R.id.list_item_of_data_saved)!!
    }

    /**
     * Reads items straight from the adapter, so rows the list never drew are still included.
     */
    fun rows(list: ListView) = (0 until list.adapter.count).map { list.adapter.getItem(it) }

    /** Stores results in the history through the app's own view model. */
    fun save(vararg results: String) {
        val model = SearchViewModel(RuntimeEnvironment.getApplication())
        // One at a time: each insert runs on its own IO thread, and the order is part of what tests check.
        results.forEachIndexed { stored, result ->
            model.addSearch(OneOfSearch(0, result))
            // For save("a", "b"), the history must hold 1 row after the first insert and 2 after
            // the second, so each insert lands before the next one starts.
            waitFor("the saved result") { history().size == stored + 1 }
        }
    }

    /** What the history holds now, read through the app's own view model. */
    fun history(): List<String> {
        var rows: List<OneOfSearch>? = null
        // A fresh view model is made on each call. Its LiveData is observed forever because no
        // lifecycle owner exists here.
        val data = SearchViewModel(RuntimeEnvironment.getApplication()).readAllData
        val observer = Observer<List<OneOfSearch>> { rows = it }
        data.observeForever(observer)
        waitFor("the history") { rows != null }
        // The observer is removed after the first emission, so later changes to the history do not
        // reach this call.
        data.removeObserver(observer)
        return rows!!.map { it.search }
    }
}

/** Every test starts with an empty history and a device with a back (0) and a front (1) camera. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun resetDevice() {
        // Room rejects clearAllTables on the main thread, so it runs on a worker thread that is
        // joined before the test goes on.
        thread { SearchDatabase.getDataBase(app).clearAllTables() }.join()
        // MainActivity keeps this list on its class, where it outlives any single activity, so it
        // is emptied between tests as well.
        MainActivity.listAllData.clear()
        val cameraManager = app.getSystemService(CameraManager::class.java)
        // Registers ids 0 and 1, facing back and front, with both camera2 and the older Camera
        // API, so code using either API finds the same two cameras.
        for ((id, facing) in listOf(0 to Camera.CameraInfo.CAMERA_FACING_BACK, 1 to Camera.CameraInfo.CAMERA_FACING_FRONT)) {
            shadowOf(cameraManager).addCamera("$id", ShadowCameraCharacteristics.newCameraCharacteristics())
            ShadowCamera.addCameraInfo(id, Camera.CameraInfo().also { it.facing = facing })
            val camera = Camera.open(id)
            // The flash tests need the torch and off modes, and the zoom test needs the zoom
            // values; focus modes are declared alongside them.
            camera.parameters.let {
                shadowOf(it).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH)
                shadowOf(it).setSupportedFocusModes(Camera.Parameters.FOCUS_MODE_AUTO, Camera.Parameters.FOCUS_MODE_FIXED)
                it.set("zoom-supported", "true")
                it.set("max-zoom", "100")
            }
            // The camera is released so the scan screen can open it later.
            camera.release()
        }
    }
}
