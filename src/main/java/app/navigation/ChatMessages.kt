package app.navigation

import app.sms.SmsModel

/** Appends a chat bubble to a conversation list. */
object ChatMessages {
    fun addMessage(type: String, question: String?, answer: String?, mask: Int, list: ArrayList<SmsModel>) {
        list.add(SmsModel(mask, type, question, answer))
    }
}
