/*
 * Holds one inflated language row and looks up its title, subtitle, flag, thumbnail, check icon
 * and container views once, when the holder is created, so each bind reuses them.
 */
package app.languageui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R

/**
 * The adapter is kept so that binding and click handling can reach the adapter's context.
 */
class LanguageViewHolder(
  val adapter: LanguageAdapter,
  val rootView: View
) : RecyclerView.ViewHolder(rootView) {

  val titleText: TextView = itemView.findViewById(R.id.language_title)
  val subtitleText: TextView = itemView.findViewById(R.id.language_subtitle)
  val flagImage: ImageView = itemView.findViewById(R.id.flag_image)
  val thumbnail: ImageView = itemView.findViewById(R.id.image)

  val checkIcon: ImageView = itemView.findViewById(R.id.check_icon)
  val container: ConstraintLayout = itemView.findViewById(R.id.root_layout)
}
