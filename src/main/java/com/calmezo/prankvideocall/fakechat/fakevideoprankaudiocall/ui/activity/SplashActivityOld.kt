/*
 * Shows the splash layout after checking, one view at a time, that each required view exists. If
 * one is missing, it throws a NullPointerException naming the first missing view. Once the layout
 * is set it hides the system bars, locks portrait, forces light mode, wires the Continue button,
 * creates AdManager and LaunchPrefs, and passes control to splashLoad on the main thread. Continue
 * taps and onStartClicked both lead to loadSplashAd, which hands off to splashNavigate. binding,
 * adHelper and sharedPrefs are lateinit and assigned in onCreate, so reading them before it runs
 * throws.
 */
package com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity

import ads.AdManager
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.ui.splashLoad
import app.ui.splashNavigate
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.IntroApp.LaunchPrefs
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.google.android.material.textview.MaterialTextView
import com.google.android.ump.ConsentInformation
import databinding.ActivitySplashBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.ActivityUtils

@SuppressLint("CustomSplashScreen")
class SplashActivityOld : AppCompatActivity() {

    /**
     * Assigned in onCreate only after every lookup succeeds. It holds the root and the six views
     * kept for later use.
     */
    lateinit var binding: ActivitySplashBinding
    lateinit var consentInformation: ConsentInformation
    /**
     * Both are created in onCreate before splashLoad is posted.
     */
    lateinit var adHelper: AdManager
    lateinit var sharedPrefs: LaunchPrefs

    companion object {
        @JvmField
        val callDirection = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.prepare(this)
        // Inflated without a parent, then checked in a fixed order from background down to
        // tvLoadingText; the first null lookup ends the checks.
        val layoutInflaters = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // Set to each view's id just before that view is looked up, so a failed lookup leaves it
        // naming that view. For example, if guideBar2 is absent, missingId stays R.id.guideBar2
        // and the error below names it.
        var missingId = R.id.background
        // Views checked only for presence here (background, the three guides, loadingLayout, both
        // shimmer layouts, mtSubtext, mtTitleText and tvLoadingText) are not kept in the binding.
        if (ViewBindings.findChildViewById<ImageView>(layoutInflaters, R.id.background) != null) {
            missingId = R.id.languageHolderNative
            val languageHolderNative = ViewBindings.findChildViewById<FrameLayout>(layoutInflaters, R.id.languageHolderNative)
            if (languageHolderNative != null) {
                missingId = R.id.btnContinueforLan
                val btnContinueforLan = ViewBindings.findChildViewById<AppCompatImageView>(layoutInflaters, R.id.btnContinueforLan)
                if (btnContinueforLan != null) {
                    missingId = R.id.languageNativeLoader
                    val languageNativeLoader = ViewBindings.findChildViewById<FrameLayout>(layoutInflaters, R.id.languageNativeLoader)
                    if (languageNativeLoader != null) {
                        missingId = R.id.guideBar1
                        if (ViewBindings.findChildViewById<Guideline>(layoutInflaters, R.id.guideBar1) != null) {
                            missingId = R.id.guideBar2
                            if (ViewBindings.findChildViewById<Guideline>(layoutInflaters, R.id.guideBar2) != null) {
                                missingId = R.id.guideBar3
                                if (ViewBindings.findChildViewById<Guideline>(layoutInflaters, R.id.guideBar3) != null) {
                                    missingId = R.id.loadingLayout
                                    if (ViewBindings.findChildViewById<LinearLayout>(layoutInflaters, R.id.loadingLayout) != null) {
                                        missingId = R.id.dotsLoading
                                        val dotsLoading = ViewBindings.findChildViewById<LottieAnimationView>(layoutInflaters, R.id.dotsLoading)
                                        if (dotsLoading != null) {
                                            missingId = R.id.splashNative
                                            val splashNative = ViewBindings.findChildViewById<FrameLayout>(layoutInflaters, R.id.splashNative)
                                            if (splashNative != null) {
                                                missingId = R.id.shimmerLayout
                                                if (ViewBindings.findChildViewById<ShimmerFrameLayout>(layoutInflaters, R.id.shimmerLayout) != null) {
                                                    missingId = R.id.shimmerLayout1
                                                    if (ViewBindings.findChildViewById<ShimmerFrameLayout>(layoutInflaters, R.id.shimmerLayout1) != null) {
                                                        missingId = R.id.mtLocationAccess
                                                        val mtLocationAccess = ViewBindings.findChildViewById<MaterialTextView>(layoutInflaters, R.id.mtLocationAccess)
                                                        if (mtLocationAccess != null) {
                                                            missingId = R.id.mtSubtext
                                                            if (ViewBindings.findChildViewById<MaterialTextView>(layoutInflaters, R.id.mtSubtext) != null) {
                                                                missingId = R.id.mtTitleText
                                                                if (ViewBindings.findChildViewById<MaterialTextView>(layoutInflaters, R.id.mtTitleText) != null) {
                                                                    missingId = R.id.tvLoadingText
                                                                    if (ViewBindings.findChildViewById<TextView>(layoutInflaters, R.id.tvLoadingText) != null) {
                                                                        // Every view was found, so the root cast and the
                                                                        // binding use the non-null views captured above.
                                                                        val root = layoutInflaters as ConstraintLayout
                                                                        this.binding = ActivitySplashBinding(root, languageHolderNative, btnContinueforLan, languageNativeLoader, dotsLoading, splashNative, mtLocationAccess)
                                                                        this@SplashActivityOld.setContentView(root)
                                                                        // On API 30 and up, the status and navigation bars
                                                                        // are hidden through WindowInsetsController, with
                                                                        // bars revealed briefly by a swipe. Below that, the
                                                                        // deprecated immersive-sticky flags are used. A null
                                                                        // window or controller is only logged.
                                                                        val currentWindow = window
                                                                        if (currentWindow != null) {
                                                                            if (Build.VERSION.SDK_INT >= 30) {
                                                                                val insetsController = currentWindow.insetsController
                                                                                if (insetsController != null) {
                                                                                    insetsController.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                                                                                    insetsController.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                                                                                } else {
                                                                                    Log.d("FullScreen", "WindowInsetsController is null on this device")
                                                                                }
                                                                            } else {
                                                                                @Suppress("DEPRECATION")
                                                                                currentWindow.decorView.systemUiVisibility =
                                                                                    (View.SYSTEM_UI_FLAG_FULLSCREEN
                                                                                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                                                                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                                                                            }
                                                                        } else {
                                                                            Log.d("FullScreen", "Window is null for this activity")
                                                                        }
                                                                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                                                        // Each tap calls loadSplashAd, which moves on only
                                                                        // while the activity is neither finishing nor
                                                                        // destroyed.
                                                                        this.binding.btnContinueforLan.setOnClickListener { loadSplashAd() }
                                                                        // Applies light mode app-wide through
                                                                        // AppCompatDelegate, not only to this activity.
                                                                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                                                                        // Assigned before the posted splashLoad call, so
                                                                        // both are set by the time it runs.
                                                                        this.adHelper = AdManager(this)
                                                                        this.sharedPrefs = LaunchPrefs(this)
                                                                        // The hop back to Main is posted, so the splash steps
                                                                        // (event, consent, then loadSplashAd) run after onCreate returns.
                                                                        CoroutineScope(Dispatchers.IO).launch {
                                                                            withContext(Dispatchers.Main) { splashLoad(this@SplashActivityOld) }
                                                                        }
                                                                        // Returning here means the missing-view throw below
                                                                        // runs only when a lookup fails.
                                                                        return
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; missingId then holds that view's id, and
        // getResourceName turns it into the name shown in the message.
        val resourceName = layoutInflaters.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }


    /**
     * Opens the next screen (the language picker on a first launch, else MainActivity) and closes
     * the splash, but only while the activity is neither finishing nor destroyed.
     */
    fun loadSplashAd() {
        if (!isFinishing && !isDestroyed) {
            // Posted to the main thread. The next screen is launched before this one closes.
            CoroutineScope(Dispatchers.Main).launch {
                splashNavigate(this@SplashActivityOld)
            }
        } else { Log.d("SplashAd", "Activity is finishing or destroyed. Skipping ad load.") }
    }

    /** The Start button goes on like the Continue button. */
    fun onStartClicked() {
        loadSplashAd()
    }
}
