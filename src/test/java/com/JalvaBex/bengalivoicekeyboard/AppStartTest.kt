package com.JalvaBex.bengalivoicekeyboard

import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.JalvaBex.bengalivoicekeyboard.activity.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherStartsTheSplashUnderGlobal() {
        val app = RuntimeEnvironment.getApplication()
        Device.installProviders()
        assertTrue(app is Global)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className) as Class<SplashScreenActivity>, launch
        ).setup().get()
        assertEquals(
            app.getString(R.string.app_name),
            activity.findViewById<TextView>(R.id.splash_disp_text).text.toString()
        )
    }
}
