/*
 * Runs a full-screen simulated phone call. onCreate shows the caller picked by
 * AppSettings.selectedPos from CallData with a ringing clip, then wires clicks, the back press and
 * ad steps that move the screen from incoming to ongoing to ended. handleAdStep and launchAdFlow
 * branch on pairs of AppSettings flags and on MyApplication.currentAd to decide whether an ad job
 * runs first or the flow goes straight on to playRingtone, ChatDetailsActivity, finish or a
 * restart. playRingtone swaps the shared mediaPlayer for the caller's clip, starts countDownTimer
 * and arranges the banner from the phoneBanner flags. The lifecycle callbacks pause, resume, stop
 * and release whichever player is current, and they cancel bannerJob and the timer.
 */
package com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity

import app.ui.AdCallbackListener
import app.ui.CallBannerListener
import app.ui.logAudioCallEndEvent
import app.ui.AudioCallPickLogger
import app.ui.AudioCallPickEvent
import app.ui.loadCallEndedInterstitial
import app.ui.loadCallPlayAd
import app.ui.CallPlayActions
import app.ui.CallPlayClickListener
import callplay.CallPlayCountDownTimer
import app.ui.loadCallPlayInterstitial
import app.ui.loadCallPlayMessaging
import app.ui.CallPlayBannerReloadLoop
import app.ui.CallPlayStarter
import app.ui.AudioCallRingJob
import app.ui.MediaPlayerPreparedListener
import app.ui.AudioCallPlayJob
import app.ui.TaskRunner
import app.ui.AudioCallConnectJob
import app.ui.ViewClickListener
import app.onboarding.CallPlayHost
import app.calls.CallData
import ads.banner.AdManager
import ads.size.BannerSize
import app.ads.ActionButtonController
import app.ads.ButtonConfigAlt
import app.adconfig.ButtonConfig
import app.adstyle.ButtonStyle
import app.settings.AppSettings
import insets.InsetsHelper
import utils.ActivityUtils
import app.common.ResetAdJob
import views.ViewFinder as ViewLookup
import databinding.ActivityCallPlayBinding
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.d_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CallPlayActivity : CallPlayHost() {
    /**
     * Holds the reload loop started by showBannerAd or by the false/true banner case of
     * playRingtone. The loop runs on a CoroutineScope of its own rather than lifecycleScope, so
     * onBackPressed and onDestroy have to cancel it through this reference.
     */
    var bannerJob: Job? = null
    var callActive = false
    var ringing = false

    // View binding
    lateinit var binding: ActivityCallPlayBinding
    /**
     * Set in onCreate to the ringing clip and replaced in playRingtone by the caller's clip.
     * onPause, onResume, onBackPressed and onDestroy always act on the instance held at that
     * moment, so any new player must be assigned here.
     */
    lateinit var mediaPlayer: MediaPlayer
    /**
     * Null until playRingtone creates and starts one. onBackPressed and onDestroy cancel whichever
     * timer the field holds when they run.
     */
    var countDownTimer: CallPlayCountDownTimer? = null

    // Ad helpers (lazy)
    val nativeAdHelper: AdManager by lazy { CallPlayActions(this, 0)() as AdManager }
    /**
     * Both helpers are built on first access from CallPlayActions with selector 0 or 1 and cast to
     * AdManager. playRingtone fills bannerAdView with bannerAdHelper or nativeAdHelper depending
     * on the phoneBanner flags, and onDestroy destroys the one that matches the same flags.
     */
    val bannerAdHelper: AdManager by lazy { CallPlayActions(this, 1)() as AdManager }

    // Config / state flags
    val showAds = true
    val soundEnabled = true
    /**
     * A single listener instance is shared: showBannerAd attaches it to bannerAdHelper, and the
     * false/true case of playRingtone attaches it to nativeAdHelper.
     */
    val adLoadListener = CallBannerListener(0)

    // Media & lifecycle
    var playbackPaused = true
    /**
     * playbackPaused starts true, so the first onResume starts the ringing clip from onCreate and
     * clears the flag. ringtoneAllowed only decides whether onCreate attaches the prepared
     * listener to that clip.
     */
    var ringtoneAllowed = true

    // Runnable for lifecycle/timer hooks
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * onStop removes any pending post of this runnable from mainHandler, so nothing it queued
     * there runs after the activity stops.
     */
    val timerTask = TaskRunner(this, 0)
    // Read by the flash loop of timerTask
    val cameraManager by lazy { getSystemService(CAMERA_SERVICE) as android.hardware.camera2.CameraManager }
    /**
     * Builds the view binding by hand, switches to portrait full screen, shows the selected
     * caller, creates the ringing player, wires every control and then picks the first ad
     * container from the incomingPhoneNative flags.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityUtils.setup(this)
        // Inflated with no parent and without attaching, so the returned view is the layout root
        // that setContentView receives later.
        val view = layoutInflater.inflate(R.layout.activity_call_play, null, false)

        // Reports a required child view that the inflated layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup casts the found child to its expected type. A view that cannot be found goes
        // to missingView, which throws with the resource name. Lookups whose result is not stored
        // only check that the view exists in the layout.
        val callControlsLayout =
            ViewLookup.findChildViewById(2131361807, view) as ConstraintLayout? ?: missingView(2131361807)
        ViewLookup.findChildViewById(2131361808, view) as LinearLayout? ?: missingView(2131361808)
        ViewLookup.findChildViewById(2131361809, view) as LinearLayout? ?: missingView(2131361809)
        val answerAnimation =
            ViewLookup.findChildViewById(2131361825, view) as LottieAnimationView? ?: missingView(2131361825)
        ViewLookup.findChildViewById(2131361826, view) as TextView? ?: missingView(2131361826)
        val backIcon =
            ViewLookup.findChildViewById(2131361992, view) as ImageView? ?: missingView(2131361992)
        val bannerAdView =
            ViewLookup.findChildViewById(2131362001, view) as FrameLayout? ?: missingView(2131362001)
        val callEndUpIcon =
            ViewLookup.findChildViewById(2131362063, view) as AppCompatImageView? ?: missingView(2131362063)
        val cancelIcon =
            ViewLookup.findChildViewById(2131362065, view) as LottieAnimationView? ?: missingView(2131362065)
        ViewLookup.findChildViewById(2131362066, view) as TextView? ?: missingView(2131362066)
        ViewLookup.findChildViewById(2131362129, view) as ConstraintLayout? ?: missingView(2131362129)
        ViewLookup.findChildViewById(2131362130, view) as ConstraintLayout? ?: missingView(2131362130)
        val profileImage =
            ViewLookup.findChildViewById(2131362166, view) as ShapeableImageView? ?: missingView(2131362166)
        val callerName =
            ViewLookup.findChildViewById(2131362167, view) as TextView? ?: missingView(2131362167)
        val callStatus =
            ViewLookup.findChildViewById(2131362168, view) as TextView? ?: missingView(2131362168)
        ViewLookup.findChildViewById(2131362284, view) as Guideline? ?: missingView(2131362284)
        val keypadIcon =
            ViewLookup.findChildViewById(2131362438, view) as AppCompatImageView? ?: missingView(2131362438)
        val muteIcon =
            ViewLookup.findChildViewById(2131362439, view) as AppCompatImageView? ?: missingView(2131362439)
        val speakerIcon =
            ViewLookup.findChildViewById(2131362448, view) as AppCompatImageView? ?: missingView(2131362448)
        val layoutAdNativeHighPriority =
            ViewLookup.findChildViewById(2131362460, view) as FrameLayout? ?: missingView(2131362460)
        val layoutAdNativeHighPriorityCallEnded =
            ViewLookup.findChildViewById(2131362461, view) as FrameLayout? ?: missingView(2131362461)
        val callEndedLayout =
            ViewLookup.findChildViewById(2131362465, view) as ConstraintLayout? ?: missingView(2131362465)
        val callAgainIcon =
            ViewLookup.findChildViewById(2131362769, view) as ImageView? ?: missingView(2131362769)
        val ongoingCallLayout =
            ViewLookup.findChildViewById(2131362895, view) as ConstraintLayout? ?: missingView(2131362895)
        val shimmerContainerNativeLayout2 =
            ViewLookup.findChildViewById(2131362944, view) as ShimmerFrameLayout? ?: missingView(2131362944)
        val shimmerContainerNativeLayout3 =
            ViewLookup.findChildViewById(2131362945, view) as ShimmerFrameLayout? ?: missingView(2131362945)
        val bottomActionsLayout =
            ViewLookup.findChildViewById(2131363129, view) as LinearLayout? ?: missingView(2131363129)
        // Views go in the order the binding constructor takes them. The inflated root must be a
        // ConstraintLayout or the cast throws.
        binding = ActivityCallPlayBinding(
            view as ConstraintLayout, callControlsLayout, answerAnimation, backIcon,
            bannerAdView, callEndUpIcon, cancelIcon, profileImage, callerName,
            callStatus, keypadIcon, muteIcon, speakerIcon, layoutAdNativeHighPriority,
            layoutAdNativeHighPriorityCallEnded, callEndedLayout, callAgainIcon, ongoingCallLayout,
            shimmerContainerNativeLayout2, shimmerContainerNativeLayout3, bottomActionsLayout
        )
        this.setContentView(binding.root)

// Hide navigation + status bar (full screen)
        val window = window
        if (window != null) {
            // On API 30 and newer, the window's insets controller hides the status and navigation
            // bars, and InsetsHelper.configure is given the same controller. Older versions set
            // the deprecated flags instead, and IMMERSIVE_STICKY lets bars that are swiped in hide
            // again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val controller = window.insetsController
                if (controller != null) {
                    val mask = (WindowInsets.Type.statusBars()
                            or WindowInsets.Type.navigationBars())
                    controller.hide(mask)
                    InsetsHelper.configure(controller)
                } else {
                    Log.d("FullScreen", "WindowInsetsController is null on this device")
                }
            } else {
                @Suppress("DEPRECATION") window.decorView
                    .systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        } else {
            Log.d("FullScreen", "Window is null for this activity")
        }

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Bind item info from CallData.phoneMissedCalls
        val entry = CallData.phoneMissedCalls[AppSettings.selectedPos]
        // AppSettings.selectedPos must be a valid index into CallData.phoneMissedCalls. The same
        // position later chooses the clip in playRingtone, so the two lists have to line up.
        binding.profileImage.setImageResource(entry.imageRes)
        binding.callerName.text = entry.name
        binding.callStatus.text = entry.status


        // MediaPlayer for ringtone
        mediaPlayer = MediaPlayer.create(this, R.raw.ringing)
        // With ringtoneAllowed false, the player is still created and onResume still starts it.
        // Only the prepared listener is left off.
        if (ringtoneAllowed) {
            mediaPlayer.setOnPreparedListener(MediaPlayerPreparedListener(this, 0))
        } else {
            Log.d("testing", "Don't playing Ringtone because its finish time")
        }

        // Runs on a separate IO scope and is not awaited, so the listener and ad setup below go
        // ahead without it.
        CoroutineScope(Dispatchers.IO).launch { AudioCallPickLogger.run() }

        // Button listeners
        binding.callEndedLayout.setOnClickListener(ViewClickListener(0))
        // Each control passes its own action code to CallPlayClickListener, and codes 0 to 8 are
        // each used once across these nine views. callEndedLayout instead gets a ViewClickListener
        // that is not given the activity.
        binding.answerAnimation.setOnClickListener(CallPlayClickListener(this, 2))
        binding.cancelIcon.setOnClickListener(CallPlayClickListener(this, 3))
        binding.callEndUpIcon.setOnClickListener(CallPlayClickListener(this, 4))
        binding.backIcon.setOnClickListener(CallPlayClickListener(this, 5))
        binding.callAgainIcon.setOnClickListener(CallPlayClickListener(this, 6))
        binding.bottomActionsLayout.setOnClickListener(CallPlayClickListener(this, 7))
        binding.muteIcon.setOnClickListener(CallPlayClickListener(this, 8))
        binding.speakerIcon.setOnClickListener(CallPlayClickListener(this, 0))
        binding.keypadIcon.setOnClickListener(CallPlayClickListener(this, 1))

        // Default ad container state: incoming native visible, call-ended native and banner hidden
        binding.layoutAdNativeHighPriority.visibility = View.VISIBLE
        // These defaults hold until a case below changes them. Only false/false hides the incoming
        // container again.
        binding.layoutAdNativeHighPriorityCallEnded.visibility = View.GONE
        binding.bannerAdView.visibility = View.GONE

        // Example: incomingPhoneNativeFirst true and Second false matches the third case and loads
        // the same ad as true/true through showIncomingNativeAd. Only false/true builds a
        // ButtonConfig and uses AdCallbackListener(0).
        when (AppSettings.incomingPhoneNativeFirst to AppSettings.incomingPhoneNativeSecond) {
            true to true -> {
                showIncomingNativeAd()
                Log.d("TAG_NATIVE_AD", "Incoming call Floor: 1")
            }

            false to false -> {
                binding.layoutAdNativeHighPriority.visibility = View.GONE
                binding.layoutAdNativeHighPriorityCallEnded.visibility = View.GONE
                binding.bannerAdView.visibility = View.GONE
                Log.d("TAG_NATIVE_AD", "Incoming call Floor: 2")
            }

            true to false -> {
                showIncomingNativeAd()
                Log.d("TAG_NATIVE_AD", "Incoming call Floor: 3")
            }

            false to true -> {
                val actionConfig = ButtonConfig(
                    getString(2132017632),
                    "",
                    true,
                    2131558446, false
                )
                // Callback, container and shimmer are set before load, the order used by every
                // ActionButtonController in this class.
                val controller = ActionButtonController(this, this, actionConfig)
                controller.setCallback(AdCallbackListener(0))
                controller.setContainer(binding.layoutAdNativeHighPriority)
                controller.setShimmer(binding.shimmerContainerNativeLayout2)
                controller.load(ButtonStyle.DEFAULT)
                Log.d("TAG_NATIVE_AD", "Incoming call Floor: 4")
            }
        }
    }

    /**
     * Loads the incoming-call ad into layoutAdNativeHighPriority with
     * shimmerContainerNativeLayout2 as its shimmer, using ButtonConfigAlt and
     * AdCallbackListener(1). onCreate calls it for the true/true and true/false flag pairs.
     */
    fun showIncomingNativeAd() {
        val actionConfig = ButtonConfigAlt(
            true, 2131558446,
            getString(2132017631), false
        )
        val controller = ActionButtonController(this, this, actionConfig)
        controller.setCallback(AdCallbackListener(1))
        controller.setContainer(binding.layoutAdNativeHighPriority)
        controller.setShimmer(binding.shimmerContainerNativeLayout2)
        controller.load(ButtonStyle.DEFAULT)
    }


    /**
     * Maps a type to one suspend loader launched in lifecycleScope, which is cancelled when the
     * activity is destroyed. Types outside 1 to 4 do nothing. In this class, onResume passes 1 and
     * handleAdStep passes 2 and 3.
     */
    fun launchAdFlow(type: Int) {
        when (type) {
            1 -> {
                lifecycleScope.launch { loadCallPlayInterstitial() }
            }

            2 -> {
                lifecycleScope.launch { loadCallPlayMessaging() }
            }

            3 -> {
                lifecycleScope.launch { loadCallEndedInterstitial() }
            }

            4 -> {
                lifecycleScope.launch { loadCallPlayAd() }
            }
        }
    }

    // Continues the call screen flow for the given step once ad conditions are checked
    fun handleAdStep(step: Int) {
        // Steps 1 to 4 each read their own pair of AppSettings flags. Any other step value does
        // nothing.
        when (step) {
            1 -> {
                println("TAG_TIMER_ADS: ${d_2.b} seconds")
                val flagA = AppSettings.phoneAcceptFirst
                val flagB = AppSettings.phoneAcceptSecond
                // This test is the same as flagA || flagB and passes when at least one flag is
                // set. If an ad is held and d_2.b is 15 or more, AudioCallConnectJob runs.
                // Otherwise the ringtone starts. Example: currentAd set and d_2.b = 9 leads to
                // playRingtone followed by launchAdFlow(2).
                if (flagA && flagB || flagA || flagB) {
                    if (MyApplication.currentAd != null) {
                        if (d_2.b >= 15) {
                            CoroutineScope(Dispatchers.Main).launch { AudioCallConnectJob(this@CallPlayActivity).run() }
                        } else {
                            playRingtone()
                            launchAdFlow(2)
                        }
                    } else {
                        playRingtone()
                    }
                } else {
                    // With both phoneAccept flags off, the held ad is cleared, d_2.a is cancelled
                    // and replaced by a new ResetAdJob coroutine, and d_2.b is 0 before the
                    // ringtone starts.
                    d_2.b = 0
                    MyApplication.currentAd = null
                    d_2.b = 0
                    d_2.a?.cancel(null)
                    d_2.b = 0
                    d_2.a = null
                    d_2.a = CoroutineScope(Dispatchers.Main).launch(block = ResetAdJob())
                    playRingtone()
                }
            }

            2 -> {
                val flagA = AppSettings.messagingFirst
                val flagB = AppSettings.messagingSecond
                // With both messaging flags off, the held ad is dropped and the screen moves to
                // ChatDetailsActivity and finishes. With a flag on and an ad held, CallPlayStarter
                // takes over. With no ad held, the type 3 loader is launched and the same move to
                // ChatDetailsActivity follows.
                if (!flagA && !flagB) {
                    MyApplication.currentAd = null
                    startActivity(Intent(this, ChatDetailsActivity::class.java))
                    finish()
                } else if (MyApplication.currentAd != null) {
                    CoroutineScope(Dispatchers.Main).launch { CallPlayStarter(this@CallPlayActivity).start() }
                } else {
                    MyApplication.currentAd = null
                    launchAdFlow(3)
                    startActivity(Intent(this, ChatDetailsActivity::class.java))
                    finish()
                }
            }

            3 -> {
                val flagA = AppSettings.endedCallFirst
                val flagB = AppSettings.endedCallSecond
                // A set endedCall flag with an ad held hands over to AudioCallRingJob. Otherwise
                // the activity finishes, and with both flags off the held ad is cleared first.
                if (flagA && flagB || flagA || flagB) {
                    if (MyApplication.currentAd != null) {
                        CoroutineScope(Dispatchers.Main).launch { AudioCallRingJob(this@CallPlayActivity).run() }
                    } else {
                        finish()
                    }
                } else {
                    MyApplication.currentAd = null
                    finish()
                }
            }

            4 -> {
                val flagA = AppSettings.callAgainFirst
                val flagB = AppSettings.callAgainSecond
                // With either callAgain flag on, AudioCallPlayJob runs whether or not an ad is
                // held. With both off, the held ad is cleared and the activity finishes, then
                // starts again from its own intent, so the new screen gets the same intent.
                if (flagA && flagB || flagA || flagB) {
                    CoroutineScope(Dispatchers.Main).launch { AudioCallPlayJob(this@CallPlayActivity).run() }
                } else {
                    MyApplication.currentAd = null
                    val restartIntent = intent
                    finish()
                    startActivity(restartIntent)
                }
            }
        }
    }

    /**
     * True/true and true/false run the same code with ButtonConfigAlt and AdCallbackListener(3).
     * False/true uses ButtonConfig and AdCallbackListener(2). False/false only hides the
     * containers and is the one case that does not call showCallEndedLayout. Example:
     * callEndNativeFirst false with Second true logs Floor 4.
     */
    fun showCallEndedAd() {
        when (AppSettings.callEndNativeFirst to AppSettings.callEndNativeSecond) {
            true to true -> {
                // showCallEndedLayout sets bannerAdView VISIBLE, so the GONE below has to come
                // after it to keep the banner hidden while the call-ended ad shows.
                showCallEndedLayout()
                binding.layoutAdNativeHighPriority.visibility = View.GONE
                binding.layoutAdNativeHighPriorityCallEnded.visibility = View.VISIBLE
                binding.bannerAdView.visibility = View.GONE
                val bindingActionConfig = ButtonConfigAlt(
                    true,
                    2131558448, getString(2132017628),
                    false
                )
                val controller = ActionButtonController(this, this, bindingActionConfig)
                controller.setCallback(AdCallbackListener(3))
                controller.setContainer(binding.layoutAdNativeHighPriorityCallEnded)
                controller.setShimmer(binding.shimmerContainerNativeLayout3)
                controller.load(ButtonStyle.DEFAULT)
                Log.d("TAG_NATIVE_AD", "Call Ended Floor: 1")
            }

            false to false -> {
                binding.layoutAdNativeHighPriority.visibility = View.GONE
                binding.layoutAdNativeHighPriorityCallEnded.visibility = View.GONE
                binding.bannerAdView.visibility = View.GONE
                Log.d("TAG_NATIVE_AD", "Call Ended Floor: 2")
            }

            true to false -> {
                showCallEndedLayout()
                binding.layoutAdNativeHighPriority.visibility = View.GONE
                binding.layoutAdNativeHighPriorityCallEnded.visibility = View.VISIBLE
                binding.bannerAdView.visibility = View.GONE

                val bindingActionConfig = ButtonConfigAlt(
                    true,
                    2131558448, getString(2132017628),
                    false
                )

                val controller = ActionButtonController(this, this, bindingActionConfig)
                controller.setCallback(AdCallbackListener(3))
                controller.setContainer(binding.layoutAdNativeHighPriorityCallEnded)
                controller.setShimmer(binding.shimmerContainerNativeLayout3)
                controller.load(ButtonStyle.DEFAULT)
                Log.d("TAG_NATIVE_AD", "Call Ended Floor: 1")
            }

            false to true -> {
                showCallEndedLayout()
                binding.layoutAdNativeHighPriority.visibility = View.GONE
                binding.layoutAdNativeHighPriorityCallEnded.visibility = View.VISIBLE
                binding.bannerAdView.visibility = View.GONE
                val bindingActionConfig = ButtonConfig(
                    getString(2132017629),
                    "", true,
                    2131558448, false
                )
                val controller = ActionButtonController(this, this, bindingActionConfig)
                controller.setCallback(AdCallbackListener(2))
                controller.setContainer(binding.layoutAdNativeHighPriorityCallEnded)
                controller.setShimmer(binding.shimmerContainerNativeLayout3)
                controller.load(ButtonStyle.DEFAULT)
                Log.d("TAG_NATIVE_AD", "Call Ended Floor: 4")
            }
        }
    }

    /**
     * Uses INVISIBLE for the ongoing layout so it keeps its space, shows the ended layout and
     * banner container, and sets the ended status text.
     */
    fun showCallEndedLayout() {
        binding.ongoingCallLayout.visibility = View.INVISIBLE
        binding.callEndedLayout.visibility = View.VISIBLE
        binding.bannerAdView.visibility = View.VISIBLE
        binding.callStatus.text = "Call ended"
        binding.callStatus.textSize = 16f
    }

    /**
     * Gives bannerAdHelper its container, the shared listener and the standard size before the
     * reload loop starts, and keeps the loop's job in bannerJob. In this class it is called only
     * from the true/true and true/false cases of playRingtone.
     */
    fun showBannerAd() {
        bannerAdHelper.setContainer(binding.bannerAdView)
        bannerAdHelper.setListener(adLoadListener)
        bannerAdHelper.setSize(BannerSize.STANDARD)
        bannerJob = CoroutineScope(Dispatchers.Main).launch { CallPlayBannerReloadLoop(this@CallPlayActivity).run(this) }
    }

    // Lifecycle: pause/resume ringtone
    override fun onPause() {
        // Only a clip that is playing is paused and flagged, so onResume restarts what onPause
        // stopped, or the player from onCreate on the first resume.
        super.onPause()
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            playbackPaused = true
        }
    }

    override fun onResume() {
        super.onResume()
        // The type 1 loader is launched on every resume, including the first one after onCreate.
        launchAdFlow(1)
        if (playbackPaused) {
            mediaPlayer.start()
            playbackPaused = false
        }
    }

    public override fun onStop() {
        super.onStop()
        // Removes only timerTask posts. Coroutines on the separate scopes keep running until they
        // are cancelled elsewhere.
        mainHandler.removeCallbacks(timerTask)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The banner loop, the call timer and the player go with the screen.
        bannerJob?.cancel()
        countDownTimer?.cancel()
        mediaPlayer.release()
        // Destroys the helper that playRingtone uses for the same flags: bannerAdHelper when
        // phoneBannerPrimary is true, nativeAdHelper for false/true and neither for false/false.
        when (AppSettings.phoneBannerPrimary to AppSettings.phoneBannerSecondary) {
            true to true -> bannerAdHelper.destroy()
            false to false -> { /* nothing */
            }

            true to false -> bannerAdHelper.destroy()
            false to true -> nativeAdHelper.destroy()
        }
    }

    override fun onBackPressed() {
        // The flag is set in AppSettings on every press, before the branch below.
        AppSettings.backPressed = true
        // While either call control is on screen, back ends the call on screen instead of leaving.
        // callEndUpIcon is hidden here, so a later press finishes the activity unless cancelIcon
        // is still shown.
        if (binding.callEndUpIcon.isShown || binding.cancelIcon.isShown) {
            binding.callControlsLayout.visibility = View.INVISIBLE
            binding.callStatus.text = "Call ended"
            binding.callStatus.textSize = 16f
            binding.callEndedLayout.visibility = View.VISIBLE
            binding.callEndUpIcon.visibility = View.INVISIBLE
            showCallEndedAd()
            bannerJob?.cancel()
            countDownTimer?.cancel()
            // Logging runs on its own IO scope. The player is only stopped here, and onDestroy
            // releases it later.
            CoroutineScope(Dispatchers.IO).launch { logAudioCallEndEvent() }
            mediaPlayer.stop()
        } else {
            finish()
        }

    }

    /**
     * Moves the screen into the call. It hides the ongoing layout, starts a fresh countDownTimer,
     * swaps mediaPlayer for the caller's clip, sends the pick event and shows the call controls
     * with the banner arrangement chosen by the phoneBanner flags. handleAdStep step 1 calls it on
     * every branch that does not hand over to AudioCallConnectJob.
     */
    fun playRingtone() {

        mediaPlayer.stop()
        binding.ongoingCallLayout.visibility = View.INVISIBLE
        // The timer starts before the clip changes. Each call stores a new instance in the field,
        // and that instance is the one onBackPressed and onDestroy cancel.
        countDownTimer = CallPlayCountDownTimer(this)
        countDownTimer?.start()
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
            mediaPlayer.reset()
        }
        mediaPlayer.release()
        // Only positions 0 to 18 create a new player. For any other value mediaPlayer stays the
        // instance released above and no new prepared listener is attached.
        when (AppSettings.selectedPos) {
            // The prepared-listener code does not follow the position. For example, positions 0
            // and 1 get codes 1 and 11, position 9 gets 19, position 10 gets 2 and position 18
            // gets 10.
            0 -> {
                mediaPlayer = MediaPlayer.create(this, 2131951669)
                mediaPlayer.setOnPreparedListener(MediaPlayerPreparedListener(this, 1))
            }

            1 -> {
                mediaPlayer = MediaPlayer.create(this, 2131951658)
                mediaPlayer.setOnPreparedListener(MediaPlayerPreparedListener(this, 11))
            }

            2 -> {
                mediaPlayer = MediaPlayer.create(this, 2131951652)
                mediaPlayer.setOnPreparedListener(MediaPlayerPreparedListener(this, 12))
            }

            3 -> {
                mediaPlayer = MediaPlayer.create(this, 2131951618)
                mediaPlayer.setOnPreparedListener(MediaPlayerPreparedListener(this, 13))
            }

            4 -> {
                mediaPlayer = MediaPlayer.create(this, 2131951649)
                mediaPlayer.setOnPreparedListener(MediaPlayerPreparedListener(this, 14))
            }

            5 -> {
                mediaPlayer = MediaPlayer.create(this, 2131951672)
                mediaPlayer.setOnPreparedListener(MediaPlayerPreparedListener(this, 15))
            }

            6 -> {
                mediaPlayer = MediaPlayer.create(this, 2131951645)
                mediaPlayer.setOnPreparedListener(MediaPlayerPreparedListener(this, 16))
            }

            7 -> {
                mediaPlayer = MediaPlayer.create(this, 2131951663)
                mediaPlayer.setOnPreparedListener(MediaPlayerPreparedListener(this, 17))
            }

            8 -> {
                mediaPlayer = MediaPlayer.create(this, 2131951640)
                mediaPlayer.setOnPreparedListener(MediaPlayerPreparedListener(this, 18))
            }

            9 -> {
                mediaPlayer = MediaPlayer.create(this, 2131951631)
                mediaPlayer.setOnPreparedListener(MediaPlayerPreparedListener(this, 19))
            }

            10 -> {
                mediaPlayer = MediaPlayer.create(this, 2131951623)
                mediaPlayer.setOnPreparedListener(MediaPlayerPreparedListener(this, 2))
            }

            11 -> {
                mediaPlayer = MediaPlayer.create(this, 2131951625)
                mediaPlayer.setOnPreparedListener(MediaPlayerPreparedListener(this, 3))
            }

            12 -> {
                mediaPlayer = MediaPlayer.create(this, 2131951634)
                mediaPlayer.setOnPreparedListener(MediaPlayerPreparedListener(this, 4))
            }

            13 -> {
                mediaPlayer = MediaPlayer.create(this, 2131951636)
                mediaPlayer.setOnPreparedListener(MediaPlayerPreparedListener(this, 5))
            }

            14 -> {
                mediaPlayer = MediaPlayer.create(this, 2131951643)
                mediaPlayer.setOnPreparedListener(MediaPlayerPreparedListener(this, 6))
            }

            15 -> {
                mediaPlayer = MediaPlayer.create(this, 2131951653)
                mediaPlayer.setOnPreparedListener(MediaPlayerPreparedListener(this, 7))
            }

            16 -> {
                mediaPlayer = MediaPlayer.create(this, 2131951661)
                mediaPlayer.setOnPreparedListener(MediaPlayerPreparedListener(this, 8))
            }

            17 -> {
                mediaPlayer = MediaPlayer.create(this, 2131951667)
                mediaPlayer.setOnPreparedListener(MediaPlayerPreparedListener(this, 9))
            }

            18 -> {
                mediaPlayer = MediaPlayer.create(this, 2131951675)
                mediaPlayer.setOnPreparedListener(MediaPlayerPreparedListener(this, 10))
            }

        }
        // create() hands back a prepared player, so the prepared listener never starts the clip
        mediaPlayer.start()

        // Sent on its own IO scope once the clip has started, without waiting.
        CoroutineScope(Dispatchers.IO).launch { AudioCallPickEvent().send() }

        // True/true and true/false are identical and call showBannerAd. False/true does the same
        // setup with nativeAdHelper. False/false shows the controls with no ad. Every case makes
        // callControlsLayout and callEndUpIcon visible, and onBackPressed checks callEndUpIcon to
        // end the call instead of leaving.
        when (AppSettings.phoneBannerPrimary to AppSettings.phoneBannerSecondary) {
            true to true -> {
                binding.callControlsLayout.visibility = View.VISIBLE
                binding.callEndUpIcon.visibility = View.VISIBLE
                binding.bannerAdView.visibility = View.VISIBLE
                binding.layoutAdNativeHighPriority.visibility = View.GONE
                binding.shimmerContainerNativeLayout2.visibility = View.GONE
                binding.layoutAdNativeHighPriorityCallEnded.visibility = View.GONE
                showBannerAd()
                Log.d("TAG_BANNER_AUDIO", "Floor: 1")
            }

            false to false -> {
                binding.callControlsLayout.visibility = View.VISIBLE
                binding.callEndUpIcon.visibility = View.VISIBLE
                binding.layoutAdNativeHighPriority.visibility = View.GONE
                binding.layoutAdNativeHighPriorityCallEnded.visibility = View.GONE
                binding.bannerAdView.visibility = View.GONE
                Log.d("TAG_BANNER_AUDIO", "Incoming call Floor: 2")
            }

            true to false -> {
                binding.callControlsLayout.visibility = View.VISIBLE
                binding.callEndUpIcon.visibility = View.VISIBLE
                binding.bannerAdView.visibility = View.VISIBLE
                binding.layoutAdNativeHighPriority.visibility = View.GONE
                binding.shimmerContainerNativeLayout2.visibility = View.GONE
                binding.layoutAdNativeHighPriorityCallEnded.visibility = View.GONE
                showBannerAd()
                Log.d("TAG_BANNER_AUDIO", "Incoming call Floor: 3")
            }

            false to true -> {
                binding.callControlsLayout.visibility = View.VISIBLE
                binding.callEndUpIcon.visibility = View.VISIBLE
                binding.bannerAdView.visibility = View.VISIBLE
                binding.layoutAdNativeHighPriority.visibility = View.GONE
                binding.shimmerContainerNativeLayout2.visibility = View.GONE
                binding.layoutAdNativeHighPriorityCallEnded.visibility = View.GONE
                // These are the same steps as showBannerAd but with nativeAdHelper, which is why
                // onDestroy destroys nativeAdHelper for this flag pair.
                nativeAdHelper.setContainer(binding.bannerAdView)
                nativeAdHelper.setListener(adLoadListener)
                nativeAdHelper.setSize(BannerSize.STANDARD)
                bannerJob = CoroutineScope(Dispatchers.Main).launch { CallPlayBannerReloadLoop(this@CallPlayActivity).run(this) }
                Log.d("TAG_BANNER_AUDIO", "Incoming call Floor: 4")
            }

        }


    }
}
