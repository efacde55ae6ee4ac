/*
 * Posts one chat-style notification for each run, taken from a fixed list of contacts. doWork
 * picks a random index not yet used by this worker instance, makes sure the channel exists on
 * Android O and later, and builds a notification that opens ChatDetailsActivity. The contact's
 * name links the notification to its chat position and also serves as the notification id.
 */
package com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.calls.CallData
import app.calls.CallEntry
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.ChatDetailsActivity
import com.vungle.ads.internal.util.n_2
import notifications.NotificationBuilder
import app.settings.AppSettings

class NotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    /**
     * There are 18 fixed entries, each with a name, a preview message, a drawable icon and a
     * number string. The name must match an entry in CallData.chatMessages for the tap to open the
     * right chat.
     */
    private val contacts: List<CallEntry> = listOf(

        CallEntry("Ronaldo", "Lest have play together... 4:55 PM", R.drawable.ronaldo, ""),
        CallEntry("Messi", "Yo, Laliga is started  00:36 AM", R.drawable.messi, ""),
        CallEntry("J.Sins", "Today is romantic weather 2:11 PM ", R.drawable.girl_9, ""),
        CallEntry("Adele", "want to join live music!! 7:56 AM", R.drawable.adele, ""),
        CallEntry("Jimin Weverse", "How you doing brother 9:00 PM", R.drawable.girl_8, ""),
        CallEntry("Santa", "Wish me.... 2:42 AM", R.drawable.santa, ""),
        CallEntry("Isha", "Streaming is on 5:56 PM", R.drawable.girl_5, ""),
        CallEntry("Rahmika", "see my today posts!! 4:26 PM", R.drawable.rahmika, ""),
        CallEntry("Carry Minnati", "Whats up.. 4:00 AM", R.drawable.carry_minati, "+0002423423432"),
        CallEntry("Arabia", "I am in mall lets hangout 9:29 PM", R.drawable.arabia_1, "+92349322423"),
        CallEntry("Asma", "Call me waiting... 00:12 AM", R.drawable.asma_1, "+775345345355"),
        CallEntry("Emmi Rosee", "Waiting for reply? at 3:01 AM", R.drawable.emmi_rosee, "+4500123441000"),
        CallEntry("Eshma", "I am sad.. at 7:33 PM", R.drawable.eshma_1, "+8256666666"),
        CallEntry("Hareem Shah", "GYM time? 5:56 AM", R.drawable.hareem_shah, "+91677771000"),
        CallEntry("Jungkook", "I am bored... 2:16 PM", R.drawable.jungkook, "+45654571000"),
        CallEntry("Pamella Rodrigues", "Mood swings 7:56 AM", R.drawable.pamella_rodrigues, "+918333445"),
        CallEntry("Riya", "Missing you <3 12:56 PM", R.drawable.riya, "+44669747698"),
        CallEntry("Sheza", "too much angry!! 9:56 AM", R.drawable.sheza, "+86669747698")
    )

    /**
     * This set holds the indices already posted by this instance.
     */
    private val shownIndices = mutableSetOf<Int>()

    override fun doWork(): ListenableWorker.Result {

        // Pick a unique index that hasn't been shown yet
        val availableIndices = contacts.indices.filter { it !in shownIndices }
        // Once all 18 indices are used, the set is emptied and the run succeeds without posting,
        // so the next call starts a fresh cycle.
        if (availableIndices.isEmpty()) {
            shownIndices.clear() // reset when all shown
            return ListenableWorker.Result.success()
        }

        // If indices 0 and 5 are already shown, the pick is made uniformly from the other 16.
        val index = availableIndices.random()
        shownIndices.add(index)

        val contact = contacts[index]

        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Android O and later require a channel before notifying, so the channel built here is
        // registered with the manager first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            n_2.l()
            val channel =
                n_2.v().apply { n_2.o(this) }
            notificationManager.createNotificationChannel(channel)
        }

        // indexOfFirst yields -1 when no chat entry has this name, and that -1 is sent as "pos".
        val intent = Intent(applicationContext, ChatDetailsActivity::class.java).apply {
            // The chat opens the contact's own conversation: the chat list holds one more contact
            // (Ghost), so the contact is found there by name and its index travels in the intent.
            putExtra("pos", CallData.chatMessages.indexOfFirst { it.name == contact.name })
            // SINGLE_TOP reuses ChatDetailsActivity if it is already on top instead of stacking
            // another copy.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        // Using the contact index as the request code keeps a separate PendingIntent for each
        // contact. FLAG_UPDATE_CURRENT refreshes its extras when the same index comes up again,
        // and FLAG_IMMUTABLE is required on Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            index, // unique requestCode per index
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationBuilder(applicationContext, "chat_channel")
        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(contact.name)
        builder.contentText = NotificationBuilder.limitCharSequenceLength(contact.message)
        builder.notification.icon = contact.icon
        builder.contentIntent = pendingIntent
        builder.setAutoCancel(true)
        builder.priority = NotificationCompat.PRIORITY_HIGH
        val notification = builder.build()
        // Keying the notification by the name's hash means a contact shown again replaces its
        // earlier notification. Two different names with equal hashes would also replace each
        // other.
        notificationManager.notify(
            contact.name.hashCode(),
            notification
        )

        return ListenableWorker.Result.success()
    }
}
