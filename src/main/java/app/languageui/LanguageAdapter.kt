/*
 * Feeds a RecyclerView with LanguageItem rows. onCreateViewHolder inflates item_language_list into
 * a LanguageViewHolder, and onBindViewHolder fills in the title, subtitle and images. It then
 * styles the row as selected or not, using either a check icon with a background or a flag image
 * resource, as MyApplication.showSelectionCheck decides. Each bind attaches a new
 * LanguageItemClickListener tied to that row's item.
 */
package app.languageui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication

class LanguageAdapter(
  val activity: Activity,
  val context: Context,
  val clickListener: LanguageSelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  var languages: List<LanguageItem>? = null

  /**
   * A null list counts as empty, so with no list there are no rows to bind.
   */
  override fun getItemCount(): Int = languages?.size ?: 0

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    // The cast holds because onCreateViewHolder only ever returns a LanguageViewHolder.
    val langViewHolder = holder as LanguageViewHolder
    val languageModel = languages!![position]

    langViewHolder.titleText.text = languageModel.title
    langViewHolder.subtitleText.text = languageModel.subtitle

    Glide.with(langViewHolder.adapter.context)
      .load(languageModel.flag)
      .into(langViewHolder.thumbnail)

    Glide.with(langViewHolder.adapter.context)
      .load(R.drawable.ic_check_circle)
      .into(langViewHolder.checkIcon)

    // Row views are recycled, so every branch below sets the check icon visibility and the
    // container background explicitly instead of keeping the previous row's state.
    if (MyApplication.showSelectionCheck) {

      // Selection shown by check icon and background
      if (languageModel.isSelected) {

        langViewHolder.checkIcon.visibility = View.VISIBLE
        langViewHolder.container.setBackgroundResource(R.drawable.language_item_active_bg)

      } else {

        langViewHolder.container.setBackgroundResource(R.drawable.language_item_bg)

        langViewHolder.container.alpha = 1f
        langViewHolder.checkIcon.visibility = View.GONE
      }

    } else {

      // Selection shown by flag image resource

      if (languageModel.isSelected) {

        langViewHolder.checkIcon.visibility = View.GONE
        langViewHolder.container.setBackgroundResource(R.drawable.language_item_bg)
        langViewHolder.flagImage.setImageResource(R.drawable.iv_language_active_bg)

      } else {

        langViewHolder.checkIcon.visibility = View.GONE
        langViewHolder.container.setBackgroundResource(R.drawable.language_item_bg)
        langViewHolder.flagImage.setImageResource(R.drawable.iv_language_inactive_bg)
      }
    }

    // The listener captures the item at this position, so it is rebuilt on every bind.
    val itemClickListener =
      LanguageItemClickListener(
        langViewHolder,
        langViewHolder.adapter,
        languageModel
      )

    langViewHolder.rootView.setOnClickListener(itemClickListener)
  }

  override fun onCreateViewHolder(
    viewGroup: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    val view =
      LayoutInflater.from(context)
        .inflate(R.layout.item_language_list, viewGroup, false)

    return LanguageViewHolder(this, view)
  }
}
