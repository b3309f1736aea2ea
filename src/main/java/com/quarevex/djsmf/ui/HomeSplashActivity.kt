/*
 * Picks the first real screen from the "agree" flag in private preferences: MainActivity when it
 * is true and GuideActivity otherwise. It then finishes itself, so Back from that screen does not
 * return here.
 */
package com.quarevex.djsmf.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The launcher: the guide on the first run (no "agree" stored yet), the main screen after that.
 */
class HomeSplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val agreed = getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE).getBoolean("agree", false)
        startActivity(Intent(this, if (agreed) MainActivity::class.java else GuideActivity::class.java))
        finish()
    }
}
