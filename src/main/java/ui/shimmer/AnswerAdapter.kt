/*
 * Drives a single-choice answer list: bind attaches this adapter and the Next button, a row tap
 * turns its position into a Parcelable through payloadOf, and Next forwards that Parcelable with
 * the current screen's extras. restore must run before bind, since bind enables Next only when a
 * payload is already held.
 */
package ui.shimmer

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The answer list of a question screen: one choice at a time; Next is enabled once an answer is
 * chosen and opens the next screen with the chosen answer as "ARG_SELECTED_ANSWER".
 */
class AnswerAdapter(private val payloadOf: (Int) -> Parcelable) : RecyclerView.Adapter<AnswerAdapter.Row>() {

    private var answers: List<String> = emptyList()
    /**
     * -1 leaves every row unchecked; only a row tap changes it, restore does not.
     */
    private var selectedIndex = -1
    var selected: Parcelable? = null
        private set
    /**
     * Kept so a row tap can enable the Next button given to bind; null before bind.
     */
    private var next: View? = null

    fun restore(payload: Parcelable) {
        selected = payload
    }

    fun bind(activity: Activity, list: RecyclerView, nextButton: View, answers: List<String>, nextScreen: Class<*>) {
        this.answers = answers
        next = nextButton
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = this
        nextButton.isEnabled = selected != null
        nextButton.setOnClickListener {
            val intent = Intent(activity, nextScreen)
            // The current extras are copied first, so the putExtra below replaces any
            // ARG_SELECTED_ANSWER this screen was opened with.
            intent.putExtras(activity.intent)
            intent.putExtra("ARG_SELECTED_ANSWER", selected)
            activity.startActivity(intent)
            activity.finish()
        }
    }

    override fun getItemCount(): Int = answers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView)

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.text.text = answers[position]
        holder.text.isChecked = position == selectedIndex
        holder.text.setOnClickListener {
            selectedIndex = holder.bindingAdapterPosition
            selected = payloadOf(selectedIndex)
            next?.isEnabled = true
            // Every row is rebound, so the old choice is unchecked: tapping row 2 after row 0
            // leaves only row 2 checked.
            notifyDataSetChanged()
        }
    }

    class Row(val text: CheckedTextView) : RecyclerView.ViewHolder(text)
}
