/*
 * Sets up app-wide state when the process starts: it creates the app-open ad manager, registers
 * this Application with the post-premium ad singleton, then starts Koin with the app module. The
 * companion flags are process-wide and start false in each new process.
 */
package com.JalvaBex.bengalivoicekeyboard

import android.app.Application
import com.JalvaBex.bengalivoicekeyboard.ads.OpenAppManager
import com.JalvaBex.bengalivoicekeyboard.ads.newAds.ShowAdAfterPremium
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class Global: Application() {
    /**
     * Null until onCreate runs; the setter can replace or clear it, and loadAppOpenAdd reads it.
     */
    private var appOpenManager: OpenAppManager? = null

    companion object{
        /**
         * Only themes is a plain static field for Java callers.
         */
        @JvmField
        var themes:Boolean=false
        var translate:Boolean = false
        var dictionary:Boolean = false
    }
    override fun onCreate() {
        super.onCreate()

        //app open
        appOpenManager = OpenAppManager(this)
        ShowAdAfterPremium.getInstance().registerLifecycleObserver(this)
        // Koin lookups made before this block runs would fail.
        startKoin {
            androidContext(this@Global)
            modules(listOf(AppModule.getModule))
        }
    }

    override fun onTerminate() {
        super.onTerminate()
    }

    fun getAppOpenManager(): OpenAppManager? {
        return appOpenManager
    }
    fun setAppOpenManager(appOpenManager: OpenAppManager?) {
        this.appOpenManager = appOpenManager
    }
}
