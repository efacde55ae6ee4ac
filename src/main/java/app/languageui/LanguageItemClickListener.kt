/*
 * Reacts to a tap on a language row by loading the rv_item_scale animation and starting it on the
 * row's root view. An AnimationEndListener is attached to it, wrapping an AnimationEndAction built
 * from the holder and this row's item.
 */
package app.languageui

import android.view.View
import android.view.animation.AnimationUtils
import app.common.AnimationEndAction
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.languagemodule.LanguageChangerActivity

class LanguageItemClickListener(
  private val viewHolder: LanguageViewHolder,
  private val adapter: LanguageAdapter,
  private val languageModel: LanguageItem
) : View.OnClickListener {

  override fun onClick(v: View?) {

    val onAnimationEnd = AnimationEndAction(
      7,
      viewHolder,
      languageModel
    )

    val animation = AnimationUtils.loadAnimation(
      viewHolder.adapter.context,
      R.anim.rv_item_scale
    )

    animation.setAnimationListener(
      AnimationEndListener(onAnimationEnd)
    )

    viewHolder.rootView.startAnimation(animation)

    if (adapter.activity is LanguageChangerActivity) {

    }
  }
}
