/*
 * Feeds two push messages to MyFirebaseInstanceIdService and checks the notification that each one
 * posts. The first carries a notification body under the gcm.n keys. It is expected to post on the
 * app's channel, show the body and open SplashScreenActivity when tapped. The second carries only
 * a data field and is expected to leave exactly one notification, titled with the app name.
 */
package com.JalvaBex.bengalivoicekeyboard

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.JalvaBex.bengalivoicekeyboard.activity.SplashScreenActivity
import com.JalvaBex.bengalivoicekeyboard.service.MyFirebaseInstanceIdService
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun messagePostsANotificationThatOpensTheSplash() {
        Device.installProviders()
        val service = Robolectric.buildService(MyFirebaseInstanceIdService::class.java).create().get()
        // RemoteMessage reads its fields from this Bundle. Setting "gcm.n.e" to "1" marks the
        // message as carrying a notification payload.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.body", "A new word of the day is waiting")
        }))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals(app.getString(R.string.notification_channel_id), notification.channelId)
        assertEquals("A new word of the day is waiting", shadowOf(notification).contentText.toString())
        assertEquals(
            SplashScreenActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component!!.className
        )
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("word", "water") }))
        assertEquals(app.getString(R.string.app_name), shadowOf(shadowOf(manager).allNotifications.single()).contentTitle.toString())
    }
}
