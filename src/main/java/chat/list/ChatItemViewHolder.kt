/*
 * Holds the avatar, name, message and favorites views of one chat row. It finds them once when the
 * holder is created, so MultiTypeChatAdapter can fill them on every bind.
 */
package chat.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R

class ChatItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val avatar: ImageView = itemView.findViewById(R.id.imageViewAvatar)
    val name: TextView = itemView.findViewById(R.id.name)
    val message: TextView = itemView.findViewById(R.id.textViewMessage)
    val favorites: ImageView = itemView.findViewById(R.id.favorites)
}
