/*
 * Holds the chat screen's views. inflate builds the layout without a parent and looks each view up
 * by id from the new root.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R

/** View binding of the chat screen (layout activity_chat_details). */
class ActivityChatDetailsBinding(
    val root: LinearLayout,
    val titleText: TextView,
    val backButton: View,
    val chatRecycler: RecyclerView,
    val listView: ListView,
    val bannerAdView: FrameLayout,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityChatDetailsBinding {
            // With no parent and attachToRoot false, the caller must set root as content itself.
            // The cast throws if the layout's root is not a LinearLayout.
            val root = inflater.inflate(R.layout.activity_chat_details, null, false) as LinearLayout
            // Each lookup is a platform-type result passed to a non-null parameter, so a missing
            // id fails here with an exception rather than later.
            return ActivityChatDetailsBinding(
                root, root.findViewById(R.id.titleText), root.findViewById(R.id.backButton),
                root.findViewById(R.id.chatRecycler), root.findViewById(R.id.listView),
                root.findViewById(R.id.bannerAdView)
            )
        }
    }
}
