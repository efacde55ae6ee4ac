package chat.list

import androidx.recyclerview.widget.RecyclerView
import app.bindings.ChatBinding
import app.bindings.ReceiveChatBinding
import app.onboarding.PackedState

/** Answer bubble row. */
class TextViewHolder(val binding: ChatBinding) : RecyclerView.ViewHolder(binding.root)

/** Sent question row. */
class SendViewHolder(val binding: ReceiveChatBinding) : RecyclerView.ViewHolder(binding.root)

/** Typing row: target = root, store = the Lottie view, listener = the bubble layout. */
class WaitViewHolder(val binding: PackedState) : RecyclerView.ViewHolder(binding.target as android.view.View)
