/*
 * Shows the splash layout, then posts a task on the main looper that, 2000 ms later, starts the
 * home screen and finishes this activity.
 */
package com.elrato.qrcodebar.activitis

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import com.elrato.qrcodebar.databinding.ActivitySplashBinding

/**
 * Launcher screen: shows the splash animation, then opens the home screen and leaves the stack.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySplashBinding.inflate(layoutInflater).root)
        // Only this delayed post moves the app on, so anything driving the app must let the main
        // looper run past 2000 ms.
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }, 2000)
    }
}
