/*
 * Holds the slot frame and shimmer of the video list's placeholder row. MultiTypeChatAdapter
 * either hides both or hands them to an ActionButtonController.
 */
package chat.list

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R

class VideoPlaceholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val placeholderFrame: FrameLayout = itemView.findViewById(R.id.shimmer_slot)
    val shimmer: ShimmerFrameLayout = itemView.findViewById(R.id.shimmer)
}
