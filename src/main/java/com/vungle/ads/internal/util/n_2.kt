package com.vungle.ads.internal.util

import android.app.NotificationChannel
import android.app.NotificationManager

/** The app's notification channels: v = the chat channel, o = describe it, l = nothing to prepare. */
object n_2 {
    private const val CHAT_CHANNEL_ID = "chat_channel"

    @JvmStatic
    fun l() {
    }

    @JvmStatic
    fun v(): NotificationChannel =
        NotificationChannel(CHAT_CHANNEL_ID, "Chat messages", NotificationManager.IMPORTANCE_HIGH)

    @JvmStatic
    fun o(channel: NotificationChannel) {
        channel.description = "Messages from your favourite stars"
    }
}
