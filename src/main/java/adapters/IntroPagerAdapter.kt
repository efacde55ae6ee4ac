/*
 * Feeds a pager with a fixed number of intro pages. Each page is inflated from one layout, and its
 * root view is shown as a TextView with the same string.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.IntroApp.IntroActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R

/** The three intro pages. */
class IntroPagerAdapter(val activity: IntroActivity) : RecyclerView.Adapter<IntroPagerAdapter.Page>() {

    override fun getItemCount(): Int = 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Page =
        Page(LayoutInflater.from(parent.context).inflate(R.layout.item_intro_page, parent, false))

    /**
     * The position is ignored, so all three pages show the same text.
     */
    override fun onBindViewHolder(holder: Page, position: Int) {
        (holder.itemView as TextView).text = activity.getString(R.string.fo_intro_page)
    }

    class Page(view: View) : RecyclerView.ViewHolder(view)
}
