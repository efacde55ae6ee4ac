/*
 * Shows CallData.chatMessages in a RecyclerView, with an adapter type chosen from
 * AppSettings.chatSoundOn. onCreateView checks that the header and list exist, stores the root and
 * list in _binding, and calls localData to attach the adapter. After that, onViewCreated calls
 * ActivityUtils.configure and logs the screen on an IO coroutine. onResume rebuilds the adapter
 * only when AppSettings.settingsChanged is true, and onDestroyView clears _binding.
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
import app.settings.logChatHomeScreen
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.google.android.material.textview.MaterialTextView
import app.ads.support.ClientHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.AppSettings
import utils.ActivityUtils
import app.calls.CallData
import views.ViewFinder

class ChatmessigingFragment : Fragment()
{

    private var _binding: ClientHandler? = null

    /**
     * Non-null access to _binding; throws NullPointerException before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has returned the root, so the adapter is already attached by
        // this point.
        ActivityUtils.configure(requireContext())

        // Logged on Dispatchers.IO so the call does not run on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            logChatHomeScreen()
        }

    }

    /**
     * Set in localData during onCreateView and replaced in onResume when the settings flag is set.
     */
    private lateinit var chatadapter: MultiTypeChatAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the returned root is attached by the fragment
        // manager.
        val view = inflater.inflate(R.layout.fragment_chatmessiging, container, false)
        // Each required child view must exist, otherwise inflation fails
        fun findRequired(id: Int): View = ViewFinder.findChildViewById(id, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Looked up only so a missing header fails at creation time; the result is not kept.
        findRequired(R.id.headerTitle) as MaterialTextView
        val list = findRequired(R.id.recyclerViewList) as RecyclerView
        val root = view as ConstraintLayout
        _binding = ClientHandler(root, list)

        // Must run after _binding is set, because localData reads binding.list.
        localData()


        return root
    }

    private fun localData() {
        val soundEnabled = AppSettings.chatSoundOn

        // Only one flag feeds this choice, so chatSoundOn true gives type 1 and false gives type
        // 2.
        val type = when {
            soundEnabled && soundEnabled -> 1
            !soundEnabled && !soundEnabled -> 2
            soundEnabled && !soundEnabled -> 3
            !soundEnabled && soundEnabled -> 4
            else -> -1
        }

        chatadapter = MultiTypeChatAdapter(
            type,
            this.requireContext(),
            this,
            CallData.chatMessages,
            this
        )

        (binding.list as RecyclerView).layoutManager = LinearLayoutManager(requireContext())

        (binding.list as RecyclerView).adapter = chatadapter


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
                AppSettings.chatSoundOn

            val type = when {
                soundEnabled && soundEnabled -> 1
                !soundEnabled && !soundEnabled -> 2
                soundEnabled && !soundEnabled -> 3
                !soundEnabled && soundEnabled -> 4
                else -> -1
            }

            // Only the adapter is replaced; the LinearLayoutManager set in localData stays on the
            // list.
            chatadapter = MultiTypeChatAdapter(
                type,
                this.requireContext(),
                this,
                CallData.chatMessages,
                this
            )
            (binding.list as RecyclerView).adapter = chatadapter
            chatadapter.notifyDataSetChanged()
        }

    }


}
