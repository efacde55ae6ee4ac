/*
 * Shows a two-column grid of languages, marks the saved or default one as selected, and stores the
 * user's choice before restarting the app. onCreate builds the view holder, loads the saved code
 * from SessionPrefs, fills languageList and wires the adapter and the two continue controls.
 * onLanguageSelected changes only the in-memory selection and the shared currentLanguageCode.
 * saveLanguageAndRestart later writes that code to three preference stores and relaunches
 * MainActivity in a fresh task. Because currentLanguageCode lives in the companion object, it is
 * shared by every instance of this screen.
 */
package com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.languagemodule

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ad.view.bridge.MultiDispatcher
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.MainActivity
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import compat.ContextColorHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.languageui.ContinueClickListener
import app.languageui.LanguageAdapter
import app.languageui.LanguageItem
import app.languageui.LanguageSelectListener
import app.languageui.sendLanguageTickEvent
import app.onboarding.CallPlayHost
import app.onboarding.PackedState
import prefs.SessionPrefs
import utils.ActivityUtils
import views.ViewFinder as ViewLookup

class LanguageChangerActivity : CallPlayHost(), LanguageSelectListener {

    /**
     * Built in onCreate from the inflated layout; its target, store and listener fields are cast
     * back to RecyclerView, AppCompatImageView and TextView wherever they are used.
     */
    private lateinit var binding: PackedState
    /**
     * Replaced in onCreate by the code saved in SessionPrefs, which the selection loop compares
     * against each item's code.
     */
    var preferredLanguage = "en"
    var showTint = false
    private val languageList = ArrayList<LanguageItem>()
    private lateinit var adapter: LanguageAdapter

    companion object {
        @JvmField
        var currentLanguageCode = "en"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.applyEdgeToEdge(this)
        // Inflates the screen and checks that every required child view is present
        val view = layoutInflater.inflate(R.layout.activity_language_changer, null, false)
        // Always holds the id of the lookup in progress, so when a lookup returns null the
        // exception names that exact view; if the third lookup fails, the message reports
        // 2131363062.
        var missingViewId = 2131362890
        var inflatedBinding: PackedState? = null
        val recyclerView = ViewLookup.findChildViewById(2131362890, view) as RecyclerView?
        if (recyclerView != null) {
            missingViewId = 2131363054
            val continueButton = ViewLookup.findChildViewById(2131363054, view) as AppCompatImageView?
            if (continueButton != null) {
                missingViewId = 2131363062
                // This view and the MaterialTextView below are only checked for presence and are
                // not kept in the holder.
                if ((ViewLookup.findChildViewById(2131363062, view) as ConstraintLayout?) != null) {
                    missingViewId = 2131363109
                    val actionText = ViewLookup.findChildViewById(2131363109, view) as TextView?
                    if (actionText != null) {
                        missingViewId = 2131363115
                        if ((ViewLookup.findChildViewById(2131363115, view) as MaterialTextView?) != null) {
                            inflatedBinding = PackedState(view as ConstraintLayout, recyclerView, continueButton, actionText)
                        }
                    }
                }
            }
        }
        // Fails fast rather than continuing with a partial layout.
        this.binding = inflatedBinding
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
        setContentView(view)
        val supportActionBar = supportActionBar
        supportActionBar?.let {
            it.setDefaultDisplayHomeAsUpEnabled(false)
        }
        FirebaseAnalytics.getInstance(this@LanguageChangerActivity)
        val sessionPrefs = SessionPrefs.instance
            ?: throw IllegalStateException("SharedPref not initialized!")
        preferredLanguage = sessionPrefs.currentLanguage()
        showTint = true
        this.adapter = LanguageAdapter(this@LanguageChangerActivity,this,this)
        // The list is still empty at this point; it is filled below and the adapter is notified
        // again after filling.
        adapter.languages = languageList
        adapter.notifyDataSetChanged()

        // Portrait is locked on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            this@LanguageChangerActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }

        val appPrefs = MyApplication.appPrefs!!
        val appEditor = appPrefs.editor
        // Opening this screen is enough to clear the first-install flag, and commit writes it
        // synchronously.
        appEditor.putBoolean("IS_FIRST_INSTALL_APP", false)
        appEditor.commit()
        languageList.clear()

        // Each item holds a flag drawable, a display name, a code and a native label; the list
        // order is the grid order. Codes are matched exactly, so "en-CA" is never treated as "en".
        val modifiedLanguages = mutableListOf(
            LanguageItem(R.drawable.ic_fr, "French", "fr", "(Français)"),
            LanguageItem(R.drawable.en, "English", "en", "(English)"),
            LanguageItem(R.drawable.hi, "Hindi", "hi", "(हिंदी)"),
            LanguageItem(R.drawable.es, "Española", "es", "(Española)"),
            LanguageItem(R.drawable.zh, "Chinese", "zh", " "),
            LanguageItem(R.drawable.pt, "Portuguese(Portugal)", "pt-PT", "(Português)"),
            LanguageItem(R.drawable.ru, "Русский", "ru", ""),
            LanguageItem(R.drawable.id_flag, "Indonesian", "in", "(bahasa Indonesia)"),
            LanguageItem(R.drawable.phi, "Philippines", "b+phi", "(Pilipinas)"),
            LanguageItem(R.drawable.bn, "বাংলা", "bn", ""),
            LanguageItem(R.drawable.pt_br, "Portuguese(Brazil)", "pt-BR", "(Português)"),
            LanguageItem(R.drawable.za, "Afrikaans", "af", "(mga afrikaans)"),
            LanguageItem(R.drawable.de, "Deutch", "de-DE", "(Deutsch)"),
            LanguageItem(R.drawable.en_ca_flag, "English", "en-CA", "(Canadian)"),
            LanguageItem(R.drawable.en_gb, "English", "en-GB", "(United Kingdom)"),
            LanguageItem(R.drawable.ko, "Korea", "ko", "(korean)"),
            LanguageItem(R.drawable.nl, "Dutch", "nl-NL", "(Deutsch)")
        )

        val systemLanguageCode = Resources.getSystem().configuration.locales[0].language

        languageList.addAll(modifiedLanguages.toMutableList().apply {
            if (none { it.code == systemLanguageCode }) {
                modifiedLanguages.find { it.code == systemLanguageCode }?.let { add(it) }
            }
        })

        // Marks the saved language as selected, falling back to English
        for (item in languageList) {
            // The first exact match is selected and the loop stops. If the saved code is "hi",
            // French and English are cleared, Hindi is selected, and the items after it are not
            // touched.
            if (item.code == preferredLanguage) {
                item.selected = true
                currentLanguageCode = item.code
                break
            } else {
                item.selected = false
            }
        }
        // This covers a saved code that is not in the list, such as "it". English then becomes the
        // selection, and currentLanguageCode becomes "en".
        if (languageList.none { it.selected }) {
            languageList.find { it.code == "en" }?.apply {
                selected = true
                currentLanguageCode = code
            }
        }
        val gridLayoutManager = GridLayoutManager(this, 2)
        (binding.target as RecyclerView).layoutManager =  gridLayoutManager
        (binding.target as RecyclerView).adapter = adapter
        adapter.notifyDataSetChanged()
        // showTint was set to true above, so the indicator starts in the accent colour.
        setIndicatorTint(showTint)
        (binding.store as AppCompatImageView).visibility = View.VISIBLE

        (binding.listener as TextView).setOnClickListener(ContinueClickListener(this@LanguageChangerActivity,0))
        (binding.store as AppCompatImageView).setOnClickListener(ContinueClickListener(this,1))
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Writes the chosen code to the app preferences as APP_LANGUAGE and to SessionPrefs, and sets
     * langKey in the MultiDispatcher editor. It then fires the tick event and restarts
     * MainActivity, so the whole app reloads with the new language.
     */
    fun saveLanguageAndRestart() {
        Log.e("VoiceChanger","LanguageSelected")
        // The dispatcher is created on first use, so this works even if nothing else has created
        // it yet.
        if (MultiDispatcher.instance == null) {
            MultiDispatcher.instance = MultiDispatcher(11)
        }
        val multiDispatcher = MultiDispatcher.instance!!
        val prefs = multiDispatcher.target as SharedPreferences.Editor
        prefs.putBoolean("langKey", true)
        prefs.commit()

        val appPrefs = MyApplication.appPrefs!!
        val appEditor = appPrefs.editor
        appEditor.putString("APP_LANGUAGE", currentLanguageCode)
        appEditor.commit()

        val sessionPrefs = SessionPrefs.instance
            ?: throw IllegalStateException("SharedPref not initialized!")
        sessionPrefs.preferences.edit().putString(sessionPrefs.languageKey, currentLanguageCode).apply()
        // The event is sent on a new IO scope that is not tied to this activity, so finishing the
        // activity below does not cancel it.
        CoroutineScope(Dispatchers.IO).launch { sendLanguageTickEvent() }

        val intent = Intent(this,MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes every existing activity of the task, so no screen with
        // the old language stays on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)

        finish()
    }


    /**
     * true applies colorAccent and false applies colorTint to the background tint of the continue
     * image.
     */
    fun setIndicatorTint(showTint: Boolean) {
        if (showTint) {
            (binding.store as AppCompatImageView).backgroundTintList = ColorStateList.valueOf(
                ContextColorHelper.getColor(
                    this@LanguageChangerActivity,
                    R.color.colorAccent
                )
            )
        } else {
            (binding.store as AppCompatImageView).backgroundTintList = ColorStateList.valueOf(
                ContextColorHelper.getColor(
                    this@LanguageChangerActivity,
                    R.color.colorTint
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /** A tapped row becomes the one selected language; Continue then saves it. */
    override fun onLanguageSelected(item: LanguageItem) {
        languageList.forEach { it.selected = false }
        item.selected = true
        currentLanguageCode = item.code
        showTint = true
        setIndicatorTint(showTint)
        // The whole grid is refreshed because both the previously selected row and the new one
        // change.
        adapter.notifyDataSetChanged()
    }
}
