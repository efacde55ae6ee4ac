/*
 * Builds the settings screen from rows that respond to clicks and three switches. onCreateView
 * inflates the layout, checks that every listed child view exists by resource ID, and copies the
 * rows and switches it uses into a SettingBinding. It then calls loadSettings, which reads three
 * booleans from SettingsPreferences, stores them in a_2 and sets the switches to match. Only after
 * that are listeners attached: SettingClickListener for rows with index 0 to 4, and
 * SettingToggleListener for switches with index 0 to 2. onResume calls loadSettings again so the
 * switches follow the stored values.
 */
package com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.fragments

import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.settings.logSettingScreen
import bindings.SettingBinding
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.SettingClickListener
import app.settings.SettingToggleListener
import storage.SettingsPreferences
import utils.ActivityUtils
import views.ViewFinder

class SettingFragment : Fragment() {

    /**
     * Set once in onCreateView; calling loadSettings before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingBinding
    /**
     * Recreated on each loadSettings call.
     */
    lateinit var mySharedPreferens: SettingsPreferences

    fun loadSettings() {

        mySharedPreferens = SettingsPreferences(requireContext())

        // Keys are read exactly as spelled here, including "viberation". A missing key falls back
        // to true for sound, false for vibration and true for notify.
        a_2.a = mySharedPreferens.preferences.getBoolean("sound", true);
        a_2.b = mySharedPreferens.preferences.getBoolean("viberation", false);
        a_2.c = mySharedPreferens.preferences.getBoolean("notify", true);

        // Each switch copies its stored value; with no saved keys, sound shows on, vibration off
        // and notify on.
        if (a_2.a) {
            (binding.switchSound as SwitchCompat).isChecked = true
        } else {
            (binding.switchSound as SwitchCompat).isChecked = false
        }
        if (a_2.b) {
            (binding.switchVibration as SwitchCompat).isChecked = true
        } else {
            (binding.switchVibration as SwitchCompat).isChecked = false
        }
        if (a_2.c) {
            (binding.switchNotify as SwitchCompat).isChecked = true
        } else {
            (binding.switchNotify as SwitchCompat).isChecked = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the returned root is attached by the fragment manager.
        val view = layoutInflater.inflate(R.layout.fragment_setting, null, false)
        // Each required child view must exist, otherwise inflation fails
        fun findRequired(id: Int): View = ViewFinder.findChildViewById(id, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The views that are not kept are looked up only so that a missing ID fails here with its
        // resource name.
        findRequired(2131361966) as AppCompatImageView
        findRequired(2131361967) as AppCompatImageView
        findRequired(2131361968) as AppCompatImageView
        findRequired(2131362254) as LinearLayout
        findRequired(2131362255) as SwitchCompat
        findRequired(R.id.headerTitle) as MaterialTextView
        findRequired(2131362442) as AppCompatImageView
        findRequired(2131362447) as AppCompatImageView
        val rowItem4 = findRequired(2131362455) as ConstraintLayout
        findRequired(2131362513) as MaterialTextView
        findRequired(2131362514) as MaterialTextView
        val rowItem2 = findRequired(2131362739) as ConstraintLayout
        findRequired(2131362740) as AppCompatImageView
        findRequired(2131362813) as ConstraintLayout
        val switchNotify = findRequired(2131362814) as SwitchCompat
        val rowItem0 = findRequired(2131362870) as ConstraintLayout
        findRequired(2131362871) as AppCompatImageView
        val rowItem1 = findRequired(2131362882) as ConstraintLayout
        findRequired(2131362883) as AppCompatImageView
        val rowItem3 = findRequired(2131362937) as ConstraintLayout
        findRequired(2131362938) as AppCompatImageView
        findRequired(2131362967) as ConstraintLayout
        val switchSound = findRequired(2131362968) as SwitchCompat
        findRequired(2131363126) as ConstraintLayout
        val switchVibration = findRequired(2131363127) as SwitchCompat
        val separatorView = findRequired(2131363135)
        // Assumes the layout's root is a ScrollView, otherwise the cast throws ClassCastException.
        val root = view as ScrollView

        // Holds only the views that later code reads: five rows, three switches and the separator.
        val settingBinding = SettingBinding()
        settingBinding.rowItem4 = rowItem4
        settingBinding.rowItem2 = rowItem2
        settingBinding.switchNotify = switchNotify
        settingBinding.rowItem0 = rowItem0
        settingBinding.rowItem1 = rowItem1
        settingBinding.rowItem3 = rowItem3
        settingBinding.switchSound = switchSound
        settingBinding.switchVibration = switchVibration
        settingBinding.separatorView = separatorView
        binding = settingBinding
        // Runs before any listener is attached, so setting isChecked here does not reach
        // SettingToggleListener.
        loadSettings()

        ActivityUtils.configure(requireContext())
        (binding.rowItem0 as ConstraintLayout).setOnClickListener(
            SettingClickListener(
                this,
                0
            )
        )
        (binding.rowItem1 as ConstraintLayout).setOnClickListener(
            SettingClickListener(
                this,
                1
            )
        )
        (binding.rowItem2 as ConstraintLayout).setOnClickListener(
            SettingClickListener(
                this,
                2
            )
        )
        (binding.rowItem3 as ConstraintLayout).setOnClickListener(
            SettingClickListener(
                this,
                3
            )
        )
        (binding.switchSound as SwitchCompat).setOnCheckedChangeListener(
            SettingToggleListener(
                this,
                0
            )
        )
        (binding.switchVibration as SwitchCompat).setOnCheckedChangeListener(
            SettingToggleListener(
                this,
                1
            )
        )
        (binding.switchNotify as SwitchCompat).setOnCheckedChangeListener(
            SettingToggleListener(
                this,
                2
            )
        )

        (binding.rowItem4 as ConstraintLayout).setOnClickListener(
            SettingClickListener(
                this,
                4
            )
        )

        // Logged on Dispatchers.IO so the call does not run on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            logSettingScreen()
        }
        return root
    }

    override fun onResume() {
        // Listeners are attached by now. A switch whose stored value differs from its current
        // state fires its SettingToggleListener when isChecked changes, while an unchanged state
        // does not.
        loadSettings()
        super.onResume()
    }


}
