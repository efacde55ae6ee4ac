/*
 * Drives the audio, chat and video missed-call lists through one adapter whose kind, fixed by the
 * constructor used, picks the row layouts, holder classes and click target. Entries fill every row
 * except position 3, which becomes a placeholder once the list has at least three entries. Binding
 * maps adapter positions back to entry indexes by subtracting one past that row. On its first bind
 * the placeholder builds an ActionButtonController from callType and gives it the frame and
 * shimmer, unless callType is 2, which hides them. Tapping an entry row passes the entry and its
 * index to a ChatClickListener with the same kind.
 */
package chat.list

import app.ui.AdCallbackListener
import app.calls.CallEntry
import app.ads.ActionButtonController
import app.ads.ButtonConfigAlt
import app.adconfig.ButtonConfig
import app.adstyle.ButtonStyle
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.fragments.AudiocallFragment
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.fragments.ChatmessigingFragment
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.fragments.VideoFragment

class MultiTypeChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to read the placeholder's button strings, and passed to each ActionButtonController.
     */
    val context: Context
    /**
     * ChatClickListener casts this to the fragment type that matches kind, so each constructor
     * sets it to a fragment of that same type.
     */
    val listener: Fragment
    /**
     * Stored as given, not copied. Each element that is bound must be a CallEntry, and a change in
     * its size only shows after a notify call on this adapter.
     */
    val chatList: List<Any?>
    /**
     * Cast back to the kind's fragment type when the placeholder's controller is built.
     */
    val contextFragment: Fragment
    /**
     * Chooses the placeholder's setup. 2 hides it, 1 and 3 use ButtonConfigAlt, and 4 uses
     * ButtonConfig. Any other value shows the frame and shimmer with nothing attached.
     */
    val callType: Int
    /**
     * 0 for audio, 1 for chat, 2 for video. It is set by the constructor's fragment type, never
     * changes, and every override branches on it.
     */
    val kind : Int
    /**
     * View type of the placeholder row. Every entry row uses 0, so the two never collide.
     */
    val placeholderViewType = 1
    /**
     * Set after the first placeholder bind that is not hidden, so the controller is built at most
     * once per adapter, even when the row is recycled and bound again. It is never reset.
     */
    private var placeholderShown = false

    // Constructor for AudiocallFragment
    constructor(callType: Int, context: Context, contextFragment: AudiocallFragment, chatList: List<Any?>, listener: AudiocallFragment) {
        // The parameter types tie kind to the fragment class. The casts in ChatClickListener and
        // in onBindViewHolder rely on this pairing.
        kind=0
        this.callType = callType

        this.context = context
        this.contextFragment = contextFragment
        this.chatList = chatList
        this.listener = listener

    }

    // Constructor for ChatmessigingFragment
    constructor(callType: Int, context: Context, contextFragment: ChatmessigingFragment, chatList: List<Any?>, listener: ChatmessigingFragment) {
        kind=1
        this.callType = callType

        this.context = context
        this.contextFragment = contextFragment
        this.chatList = chatList
        this.listener = listener

    }

    // Constructor for VideoFragment
    constructor(callType: Int, context: Context, contextFragment: VideoFragment, chatList: List<Any?>, listener: VideoFragment) {
        // Any kind other than 0 or 1 is treated as video by every branch, and this constructor is
        // the only one that sets such a kind.
        kind=2
        this.callType = callType

        this.context = context
        this.contextFragment = contextFragment
        this.chatList = chatList
        this.listener = listener

    }

    /**
     * One extra row is added for the placeholder. For example, with five entries the count is 6.
     * Positions 0 to 2 show entries 0 to 2, position 3 is the placeholder, and positions 4 and 5
     * show entries 3 and 4. A list of fewer than three entries has no position 3, so no placeholder.
     */
    override fun getItemCount(): Int {
        return when (kind) {
            // All three branches compute the same count. With exactly three entries the count is 4
            // and the placeholder is the last row. An empty list gives 0.
            0->chatList.size + if (chatList.size >= 3) 1 else 0
            1->chatList.size + if (chatList.size >= 3) 1 else 0
            else->chatList.size + if (chatList.size >= 3) 1 else 0
        }

    }

    /**
     * Only position 3 gets placeholderViewType (1). Every other row is type 0, whatever the kind.
     */
    override fun getItemViewType(position: Int): Int {
       return when (kind) {
            // Position 3 exists only when the list has at least three entries, so a shorter list
            // never asks for type 1.
            0-> if (position == 3) placeholderViewType else 0
            1-> if (position == 3) placeholderViewType else 0
            else-> if (position == 3) placeholderViewType else 0
        }

    }

    /**
     * The layout depends on kind and viewType together. All kinds share item_receive_ad_call for
     * the placeholder but use their own holder classes, which onBindViewHolder checks with is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      when (kind) {
            0->{
          return  if (viewType == placeholderViewType) {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_receive_ad_call, parent, false)
                AudioPlaceholderViewHolder(view)
            } else {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_missed_audio_call, parent, false)
                AudioItemViewHolder(view)
            }
            }
            1->{
                return if (viewType == placeholderViewType) {
                    val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_receive_ad_call, parent, false)
                    ChatPlaceholderViewHolder(view)
                } else {
                    val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_missed_chat, parent, false)
                    ChatItemViewHolder(view)
                }
            }
        else->{
                return if (viewType == placeholderViewType) {
                    val view: View = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_receive_ad_call, parent, false)
                    VideoPlaceholderViewHolder(view)
                } else {
                    val view: View = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_missed_video_call, parent, false)
                    VideoItemViewHolder(view)
                }
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0-> {
                // For example, adapter position 2 reads entry 2 and position 5 reads entry 4. At
                // position 3 the index is 2, but nothing is read there because that holder is a
                // placeholder.
                val chatPosition = if (position < 3) position else position - 1

                if (holder is AudioItemViewHolder) {
                    // The cast throws if the element is null or not a CallEntry.
                    val singleChatMessage = chatList[chatPosition] as CallEntry
                    holder.name.text = singleChatMessage.name
                    holder.message.text = singleChatMessage.message
                    holder.avatar.setImageResource(singleChatMessage.avatar)
                    // A new listener replaces the previous one on every bind. It carries the entry
                    // index, not the adapter position, so ChatClickListener uses it on CallData
                    // without adjusting it.
                    holder.itemView.setOnClickListener(
                        ChatClickListener(
                            this,
                            singleChatMessage,
                            chatPosition,0)
                    )
                } else if (holder is AudioPlaceholderViewHolder) {
                    // callType 2 hides both views on every bind and leaves placeholderShown false,
                    // so nothing is ever attached.
                    if (callType == 2){
                        val placeholderHolder = holder
                        placeholderHolder.placeholderFrame.isVisible = false
                        placeholderHolder.shimmer.isVisible = false


                    } else {
                        val placeholderHolder = holder
                        val frame = placeholderHolder.placeholderFrame
                        // The frame and shimmer are shown on every bind, even after a controller
                        // was attached on an earlier one.
                        frame.isVisible = true
                        placeholderHolder.shimmer.isVisible = true
                        val shimmer2 = placeholderHolder.shimmer
                        // Only the first bind builds a controller. A later bind, even into a
                        // different holder, shows the frame and shimmer but attaches nothing to
                        // them.
                        if (!placeholderShown) {
                            // This cast holds only because kind 0 is set solely by the constructor
                            // that takes an AudiocallFragment.
                            val fc: AudiocallFragment = contextFragment as AudiocallFragment
                            val ctx = context
                            // Call types 1 and 3 use ButtonConfigAlt, type 4 uses ButtonConfig
                            val controller: ActionButtonController? = when (callType) {
                                1,
                                3 -> {
                                    val title = ctx.resources.getString(R.string.start_chat_now)
                                    val cfg = ButtonConfigAlt(
                                        default = true,
                                        layoutRes = R.layout.ad_native_view,
                                        buttonText = title,
                                        showIndicator = true
                                    )
                                    ActionButtonController(ctx, fc, cfg).apply {
                                        this.setAdCallback(AdCallbackListener(9))
                                    }
                                }

                                // Type 4 also reads a description string and passes it as idAds,
                                // with the title as highAdUnit.
                                4 -> {
                                    val title = ctx.resources.getString(R.string.start_chat_now)
                                    val description = ctx.resources.getString(R.string.start_chat_desc)
                                    val config = ButtonConfig(
                                        idAds = description,
                                        highAdUnit = title,
                                        default = true,
                                        layoutRes = R.layout.ad_native_view,
                                        showIndicator = true,
                                    )
                                    ActionButtonController(ctx, fc, config).apply {
                                        this.setAdCallback(AdCallbackListener(8))
                                    }
                                }

                                else -> null
                            }

                            // For a callType other than 1, 3 or 4 the controller is null and
                            // nothing is attached, but the flag below is still set.
                            controller?.apply {
                                attachFrame(frame)
                                attachShimmer(shimmer2)
                                this.setStyle(ButtonStyle.DEFAULT)
                            }
                            // Set even when no controller was built, so later binds never retry.
                            placeholderShown = true
                        }

                    }

                }
            }
            // Repeats the audio branch with the chat holders, the txt_chat and chat_desc strings,
            // and AdCallbackListener values 11 and 10.
            1->{
                var chatPosition = position
                // Same mapping as the audio branch: position 4 reads entry 3.
                if (position >= 3) chatPosition-- // Adjust index for item at position 3

                if (holder is ChatItemViewHolder) {
                    val singleChatMessage = chatList[chatPosition] as CallEntry
                    holder.name.text = singleChatMessage.name
                    holder.message.text = singleChatMessage.message
                    holder.avatar.setImageResource(singleChatMessage.avatar)
                    // kind 1 routes the tap to the chat branch of ChatClickListener.
                    holder.itemView.setOnClickListener(ChatClickListener(this, singleChatMessage, chatPosition,1))
                } else if (holder is ChatPlaceholderViewHolder) {
                    if (callType == 2){
                        val placeholderHolder = holder
                        placeholderHolder.placeholderFrame.isVisible = false
                        placeholderHolder.shimmer.isVisible = false
                    } else {
                        val placeholderHolder = holder
                        val frame = placeholderHolder.placeholderFrame
                        frame.isVisible = true
                        placeholderHolder.shimmer.isVisible = true
                        val shimmer2 = placeholderHolder.shimmer

                        // The flag is a single field for the whole adapter. Since kind never
                        // changes, it only ever guards this branch's controller.
                        if (!placeholderShown) {
                            val fc: ChatmessigingFragment = contextFragment as ChatmessigingFragment
                            val ctx = context
                            val controller: ActionButtonController? = when (callType) {
                                1,
                                3 -> {
                                    val title = ctx.resources.getString(R.string.txt_chat)
                                    val cfg = ButtonConfigAlt(
                                        default = true,
                                        layoutRes = R.layout.ad_native_view,
                                        buttonText = title,
                                        showIndicator = true
                                    )
                                    ActionButtonController(ctx, fc, cfg).apply {
                                        this.setAdCallback(AdCallbackListener(11))
                                    }
                                }

                                4 -> {
                                    val title = ctx.resources.getString(R.string.txt_chat)
                                    val description = ctx.resources.getString(R.string.chat_desc)
                                    val config = ButtonConfig(
                                        idAds = description,
                                        highAdUnit = title,
                                        default = true,
                                        layoutRes = R.layout.ad_native_view,
                                        showIndicator = true,
                                    )
                                    ActionButtonController(ctx, fc, config).apply {
                                        this.setAdCallback(AdCallbackListener(10))
                                    }
                                }

                                else -> null
                            }

                            controller?.apply {
                                attachFrame(frame)
                                attachShimmer(shimmer2)
                                this.setStyle(ButtonStyle.DEFAULT)
                            }
                            placeholderShown = true
                        }

                    }
                }
            }
            else->{
                // Video rows follow the same scheme with the txt_video_call and video_desc strings
                // and AdCallbackListener values 13 and 12.
                var chatPosition = position
                if (position >= 3) chatPosition-- // Adjust index for item at position 3

                if (holder is VideoItemViewHolder) {
                    val singleChatMessage = chatList[chatPosition] as CallEntry
                    holder.name.text = singleChatMessage.name
                    holder.message.text = singleChatMessage.message
                    holder.avatar.setImageResource(singleChatMessage.avatar)
                    // Any kind from this branch sends taps to the video branch of
                    // ChatClickListener.
                    holder.itemView.setOnClickListener(ChatClickListener(this, singleChatMessage, chatPosition,2))
                } else if (holder is VideoPlaceholderViewHolder) {
                    // As in the other branches, callType 2 hides the slot and never sets
                    // placeholderShown.
                    if (callType == 2){
                        val placeholderHolder = holder
                        placeholderHolder.placeholderFrame.isVisible = false
                        placeholderHolder.shimmer.isVisible = false
                    } else {
                        val placeholderHolder = holder
                        val frame = placeholderHolder.placeholderFrame
                        frame.isVisible = true
                        placeholderHolder.shimmer.isVisible = true
                        val shimmer2 = placeholderHolder.shimmer

                        if (!placeholderShown) {
                            val fc: VideoFragment = contextFragment as VideoFragment
                            val ctx = context
                            val controller: ActionButtonController? = when (callType) {
                                1,
                                3 -> {
                                    val title = ctx.resources.getString(R.string.txt_video_call)
                                    val cfg = ButtonConfigAlt(
                                        default = true,
                                        layoutRes = R.layout.ad_native_view,
                                        buttonText = title,
                                        showIndicator = true
                                    )
                                    ActionButtonController(ctx, fc, cfg).apply {
                                        this.setAdCallback(AdCallbackListener(13))
                                    }
                                }

                                4 -> {
                                    val title = ctx.resources.getString(R.string.txt_video_call)
                                    val description = ctx.resources.getString(R.string.video_desc)

                                    val config = ButtonConfig(
                                        idAds = description,
                                        highAdUnit = title,
                                        default = true,
                                        layoutRes = R.layout.ad_native_view,
                                        showIndicator = true,
                                    )
                                    ActionButtonController(ctx, fc, config).apply {
                                        this.setAdCallback(AdCallbackListener(12))
                                    }
                                }

                                else -> null
                            }

                            controller?.apply {
                                attachFrame(frame)
                                attachShimmer(shimmer2)
                                this.setStyle(ButtonStyle.DEFAULT)
                            }
                            // Set even when the controller is null, so the frame stays empty on
                            // later binds.
                            placeholderShown = true
                        }

                    }
                }
            }
        }

    }
}
