/*
 * Shows the phone missed-call list in a RecyclerView, choosing the adapter type from the audio
 * sound and vibration settings. onCreateView inflates the layout and checks that the header and
 * list views exist. It stores the root and list in _binding, then calls localData to log the
 * screen and attach the adapter. onResume builds a new adapter only when
 * AppSettings.settingsChanged is true, and onDestroyView clears _binding when the view is torn
 * down.
 */
package com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.fragments

import chat.list.MultiTypeChatAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.google.android.material.textview.MaterialTextView
import ad.view.bridge.MultiDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.AppSettings
import app.calls.CallData
import views.ViewFinder

class AudiocallFragment : Fragment() {

    private var _binding: MultiDispatcher? = null

    /**
     * Non-null access to _binding; throws NullPointerException if used before onCreateView sets it
     * or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in localData during onCreateView and replaced in onResume when settings change.
     */
    private lateinit var callfragmentAdapter: MultiTypeChatAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the returned root is attached by the fragment
        // manager.
        val view = inflater.inflate(R.layout.fragment_audiocall, container, false)
        // Each required child view must exist, otherwise inflation fails
        fun findRequired(id: Int): View = ViewFinder.findChildViewById(id, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Looked up only so a missing header fails at creation time; the result is not kept.
        findRequired(R.id.headerTitle) as MaterialTextView
        val list = findRequired(R.id.recyclerViewList) as RecyclerView
        // Assumes the layout's root is a ConstraintLayout, otherwise the cast throws
        // ClassCastException.
        val root = view as ConstraintLayout
        _binding = MultiDispatcher(root, list)
        // Must run after _binding is set, because localData reads binding.list.
        localData()
        return root
    }

    private fun localData() {


        // Logged on Dispatchers.IO so the call does not run on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            app.settings.logHomeAudioCallScreen()
        }
        val soundEnabled = AppSettings.audioSoundOn
        val vibrationEnabled = AppSettings.audioVibrationOn


        // Maps the two audio flags to an adapter type: both on gives 1, sound only 3, vibration
        // only 4, both off 2.
        val type = when {
            soundEnabled && vibrationEnabled -> 1
            soundEnabled && !vibrationEnabled -> 3
            !soundEnabled && vibrationEnabled -> 4
            else -> 2
        }
        callfragmentAdapter = MultiTypeChatAdapter(
            type,
            this.requireContext(),
            this,
            CallData.phoneMissedCalls,
            this
        )


        (binding.list as RecyclerView).layoutManager = LinearLayoutManager(requireContext())

        (binding.list as RecyclerView).adapter = callfragmentAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared before rebuilding, so a later resume skips the rebuild until the
        // flag is set to true again.
        if (AppSettings.settingsChanged) {
            AppSettings.settingsChanged = false
            val soundEnabled =
                AppSettings.audioSoundOn
            val vibrationEnabled =
                AppSettings.audioVibrationOn


            val type = when {
                soundEnabled && vibrationEnabled -> 1
                !soundEnabled && !vibrationEnabled -> 2
                soundEnabled && !vibrationEnabled -> 3
                !soundEnabled && vibrationEnabled -> 4
                else -> -1
            }
            // Only the adapter is replaced; the LinearLayoutManager set in localData stays on the
            // list.
            callfragmentAdapter = MultiTypeChatAdapter(
                type,
                this.requireContext(),
                this,
                CallData.phoneMissedCalls,
                this

            )

            (binding.list as RecyclerView).adapter = callfragmentAdapter
            callfragmentAdapter.notifyDataSetChanged()
        }

    }
}
