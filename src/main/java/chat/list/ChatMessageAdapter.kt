/*
 * Shows a conversation of SmsModel items, each drawn as one of three rows picked by its type text.
 * "SEND" gives a question row, "WAIT" gives a typing row with a red-tinted animation, and any
 * other value gives an answer row. getItemViewType turns the text into 1, 2 or 0, and
 * onCreateViewHolder inflates and checks the matching layout. onBindViewHolder tests the text
 * again and casts the holder, so all three methods must keep the same mapping.
 */
package chat.list

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ChatBinding
import app.bindings.ReceiveChatBinding
import app.common.AppHelpers
import app.onboarding.PackedState
import app.sms.SmsModel
import android.util.Log
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R

class ChatMessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Typed as Any, but every method casts each element to SmsModel, so any other element throws
     * ClassCastException.
     */
    private val chats = ArrayList<Any>()

    @SuppressLint("NotifyDataSetChanged")
    fun setChats(newChats: List<Any>) {
        chats.clear()
        chats.addAll(newChats)
        notifyDataSetChanged()
    }

    override fun getItemCount() = chats.size

    /**
     * For example, "SEND" gives 1 and "WAIT" gives 2, while any other type text gives 0 and is
     * drawn as an answer.
     */
    override fun getItemViewType(position: Int): Int {
        return if ((chats[position] as SmsModel).type == "SEND") 1
        else if ((chats[position] as SmsModel).type == "WAIT") 2
        else 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder = when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_answer, parent, false)
                val answerText = AppHelpers.findChildViewById(R.id.tvAnswer, view) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tvAnswer)
                    )
                TextViewHolder(ChatBinding(20, view as RelativeLayout, answerText))
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_typing, parent, false)
                // Id of the first required child that could not be found
                var missingId = R.id.typingAnimation
                val animation = AppHelpers.findChildViewById(R.id.typingAnimation, view) as LottieAnimationView?
                if (animation != null) {
                    // missingId follows each lookup. If the animation is found but the layout is
                    // not, the exception below names typingLayout.
                    missingId = R.id.typingLayout
                    val layout = AppHelpers.findChildViewById(R.id.typingLayout, view) as ConstraintLayout?
                    if (layout != null) {
                        // Returning here skips the shared return at the end. Reaching the throw
                        // means one of the two required views is absent.
                        return WaitViewHolder(PackedState(view as RelativeLayout, animation, layout, 14))
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_question, parent, false)
                val questionText = AppHelpers.findChildViewById(R.id.tvQuestion, view) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tvQuestion)
                    )
                SendViewHolder(ReceiveChatBinding(view as RelativeLayout, questionText))
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val chat = chats[position] as SmsModel
        val viewType = chat.type
        // This test must agree with getItemViewType, or the cast below fails on a holder made for
        // another type.
        if (viewType == "SEND") {
            holder as SendViewHolder
            holder.binding.textView.text = chat.question
        } else if (viewType == "WAIT") {
            // Each bind shows the typing row and adds a callback that tints its animation red. The
            // KeyPath "**" matches every layer.
            holder as WaitViewHolder
            (holder.binding.listener as View).visibility = View.VISIBLE

            // Lottie And Typing Animation
            val keyPath = KeyPath("**")
            (holder.binding.store as LottieAnimationView).addValueCallback(
                keyPath,
                LottieProperty.COLOR_FILTER
            ) { SimpleColorFilter(Color.RED) }


        } else {
            holder as TextViewHolder
            holder.binding.textView.text = chat.answer
            // Only answer rows get a click handler. Send and wait rows have none.
            // Tapping an answer only logs its text
            val clickHandler = View.OnClickListener { Log.d("testing", "bind: ${chat.answer}") }
            holder.binding.textView.setOnClickListener(clickHandler)
        }
    }
}
