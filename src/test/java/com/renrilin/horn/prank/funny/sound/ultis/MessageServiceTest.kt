/*
 * Starts the messaging service, hands it one message that carries a notification, and reads what
 * was posted through the shadow notification manager. The test expects exactly one notification
 * with the message's title and text, whose content intent opens home.
 */
package com.renrilin.horn.prank.funny.sound.ultis

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.renrilin.horn.prank.funny.sound.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageServiceTest {
    @Test
    fun messageWithNotificationShowsOneThatOpensHome() {
        val service = Robolectric.setupService(MessageService::class.java)
        service.onMessageReceived(RemoteMessage(RemoteMessage.Notification("Air horn", "New sounds")))

        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails the test when none or more than one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Air horn", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("New sounds", notification.extras.getString(Notification.EXTRA_TEXT))
        // savedIntent is the intent the pending intent wraps, so its component shows which screen
        // a tap opens.
        assertEquals(HomeActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component?.className)
    }
}
