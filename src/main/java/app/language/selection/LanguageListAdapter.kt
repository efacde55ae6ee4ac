/*
 * Binds language rows from submitted lists. The adapter keeps one selected item, compares it by
 * equals against each row while binding, and reports taps through a replaceable callback that does
 * nothing until it is set.
 */
package app.language.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import languagemodel.AdEvent

/** The language rows of a first-open language screen (flag, name, selected mark); taps go to [onItemClick]. */
class LanguageListAdapter(val variant: Int) : ListAdapter<AdEvent, LanguageListAdapter.Holder>(Diff) {

    var onItemClick: (AdEvent) -> Unit = {}
    private var selectedItem: AdEvent? = null

    /**
     * Rebinds every row, because the radio state of any row may change when the selection moves.
     */
    fun setSelectedItem(item: AdEvent?) {
        selectedItem = item
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_lfo_language, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.flag.setImageResource(item.flag)
        holder.name.text = item.name
        // A null selection leaves all rows unchecked.
        holder.selected.isChecked = item == selectedItem
        // The listener captures the item bound at this moment, so a tap reports that item's data.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView = view.findViewById(R.id.lfoFlag)
        val name: TextView = view.findViewById(R.id.lfoName)
        val selected: RadioButton = view.findViewById(R.id.lfoSelected)
    }

    /**
     * Rows count as the same item when they are equal. Their content counts as unchanged when the
     * names match, so differences in other fields do not rebind a row.
     */
    private object Diff : DiffUtil.ItemCallback<AdEvent>() {
        override fun areItemsTheSame(oldItem: AdEvent, newItem: AdEvent) = oldItem == newItem
        override fun areContentsTheSame(oldItem: AdEvent, newItem: AdEvent) = oldItem.name == newItem.name
    }
}
