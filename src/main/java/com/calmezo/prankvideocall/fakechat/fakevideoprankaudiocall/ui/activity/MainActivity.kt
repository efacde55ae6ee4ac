/*
 * Runs the main screen. onCreate restarts the job held in d_2.a and builds the view binding by
 * hand. It then queues a delayed one-time work request, hides the system bars, locks portrait,
 * links the bottom navigation to the nav host and may show a permission dialog. Navigation changes
 * go through updateNavIcons and clearBadges, which swap tab icons and remove badges once the chats
 * destination is reached. onResume starts an ad load through loadAdConsent while
 * MyApplication.loadedAd is null. onDestroy cancels all work, clears that ad and the job, then
 * ends the whole process.
 */
package com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity

import android.Manifest
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBindings
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.bumptech.glide.d_2
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.services.NotificationWorker
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vungle.ads.VunglePrivacySettings
import app.settings.AppSettings
import app.ui.AdLoadSuspend
import app.ui.ClickHandler2
import app.ui.HomeScreenLogSuspend
import app.ui.LiveDataObserver
import app.ui.MultiCaseLambda
import app.ui.NavDestinationListener
import holder.ActivityMainBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import prefs.SessionPrefs
import remoteconfig.RemoteConfigClient
import utils.ActivityUtils
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

class MainActivity : AppCompatActivity() {

    /**
     * Null until onCreate assigns it. Every use goes through ?., so scheduleNotificationWork and
     * onDestroy do nothing with it before then.
     */
    var workManager: WorkManager? = null
    /**
     * Built by hand in onCreate from the inflated root, the nets_container frame and the bottom
     * navigation view; reading it before that throws.
     */
    lateinit var binding: ActivityMainBinding

    companion object {
        @JvmField
        val initialState = 0

        @JvmStatic
        fun scheduleNotificationWork(activity: MainActivity) {
            // Delay in seconds: the worker runs no sooner than 12 seconds after enqueue, and only
            // once, since this is a one-time request.
            val duration = 12
            val notificationWorker = OneTimeWorkRequestBuilder<NotificationWorker>()
                .setInitialDelay(duration.toLong(), TimeUnit.SECONDS)
                .build()
            // Each onCreate enqueues a new request. onDestroy's cancelAllWork cancels any that are
            // still pending.
            activity.workManager?.enqueue(notificationWorker)
            // The observer is bound to the activity's lifecycle and runs on every WorkInfo update
            // for this request; MultiCaseLambda kind 0 reports only once the work has succeeded.
            activity.workManager?.getWorkInfoByIdLiveData(notificationWorker.id)
                ?.observe(activity, LiveDataObserver({ MultiCaseLambda(activity, 0)(it) }, 0))
        }

        @JvmStatic
        fun handleWorkResult(activity: MainActivity) {
            // Shows a short toast on the given activity; nothing else happens here.
            Toast.makeText(activity, "W∆orking Done...", Toast.LENGTH_SHORT).show()
        }

        // Hides and removes the badges of all bottom navigation tabs.
        @JvmStatic
        fun clearBadges(activity: MainActivity, navigationView: BottomNavigationView) {
            val ids = listOf(R.id.navigation_chats, R.id.navigation_calls, R.id.navigation_camera, R.id.navigation_calling)
            // getBadge returns null for tabs that never got a badge, so those are skipped rather
            // than created.
            ids.forEach { itemId ->
                navigationView.getBadge(itemId)?.let { badge ->
                    badge.setVisible(false)
                    navigationView.removeBadge(itemId)
                }
            }
        }

        /**
         * Makes the tab's badge visible with a red background. It then enlarges the badge by
         * writing BadgeDrawable's private radius fields through reflection and by growing its
         * bounds.
         */
        @JvmStatic
        fun showBadge(navigationView: BottomNavigationView, menuItem: Int) {
            val badgeDrawable = navigationView.getOrCreateBadge(menuItem)

            badgeDrawable.setVisible(true)
            badgeDrawable.setBackgroundColor(Color.RED)

            // With 20, both radius fields become 40 px and the bounds grow 20 px on every side, so
            // bounds of 0,0,16,16 become -20,-20,36,36.
            var extraSize = 20 // Extra badge size in pixels

            try {
                val clazz = BadgeDrawable::class.java
                // getDeclaredField throws NoSuchFieldException if BadgeDrawable has no field by
                // this name. The catch below only prints it, leaving the badge visible and red at
                // its normal size.
                val radiusField = clazz.getDeclaredField("badgeRadius")
                val textRadiusField = clazz.getDeclaredField("badgeWithTextRadius")

                // Both fields are private, so access checks must be lifted before setInt can write
                // them.
                radiusField.isAccessible = true
                textRadiusField.isAccessible = true

                radiusField.setInt(badgeDrawable, extraSize * 2)
                textRadiusField.setInt(badgeDrawable, extraSize * 2)

                badgeDrawable.setBounds(
                    badgeDrawable.bounds.left - extraSize,
                    badgeDrawable.bounds.top - extraSize,
                    badgeDrawable.bounds.right + extraSize,
                    badgeDrawable.bounds.bottom + extraSize
                )

                // Requests a redraw so the new radius and bounds are shown.
                badgeDrawable.invalidateSelf()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.prepare(this)
        // Restart the shared counter job
        d_2.b = 0
        d_2.a?.cancel()
        d_2.a = null
        // The new job runs on the main thread and adds 1 to d_2.b once a second while active, so
        // about 5 seconds later d_2.b is 5. onDestroy cancels it and sets d_2.b back to 0.
        d_2.a = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                delay(1000)
                d_2.b++
            }
        }
        // Inflated without a parent. Each lookup below throws NullPointerException naming the
        // required view that is missing.
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        val addChatsCont = ViewBindings.findChildViewById<FrameLayout>(view, R.id.nets_container)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.nets_container)}")
        val root = view as ConstraintLayout
        // constraintLayout3 is only checked for presence; it is not kept in the binding.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout3)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.constraintLayout3)}")
        val navigationView = ViewBindings.findChildViewById<BottomNavigationView>(view, R.id.navView)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.navView)}")
        // binding.content is the BottomNavigationView read later, so the navigation view must stay
        // in that position.
        binding = ActivityMainBinding(root, addChatsCont, navigationView)
        setContentView(root)
        // SessionPrefs.instance must be set before this activity starts, or onCreate throws
        // IllegalStateException here. This line and the next few only log stored language values.
        val sessionPrefs = SessionPrefs.instance ?: throw IllegalStateException("SharedPref not initialized!")
        Log.d("language", "Partner ${sessionPrefs.preferences.getBoolean(sessionPrefs.languageFlagKey, true)}")
        val currentPrefs = SessionPrefs.instance ?: throw IllegalStateException("SharedPref not initialized!")
        Log.d("language", "Partner ${currentPrefs.getLanguageCode()}")
        // first_open reads as true when the REMOTE_PREVIEW file has no such key.
        val sharedPreferences = getSharedPreferences("REMOTE_PREVIEW", MODE_PRIVATE)
        Log.d("language", "Dev ${sharedPreferences.getBoolean("first_open", true)}")
        // Throws if MyApplication.appPrefs is null.
        Log.d("language", "Cod ${MyApplication.appPrefs!!.content.getString("APP_LANGUAGE", "en")}")
        // Must come before scheduleNotificationWork, which reads workManager through ?. and would
        // skip both the enqueue and the observer while it is null.
        workManager = WorkManager.getInstance(this)
        scheduleNotificationWork(this)
        // API 30 and up hide the status and navigation bars through WindowInsetsController, with
        // bars revealed briefly by a swipe. Older versions use the deprecated immersive-sticky
        // flags. A null window or controller is only logged.
        window?.let { window ->
            if (Build.VERSION.SDK_INT >= 30) {
                window.insetsController?.let { controller ->
                    controller.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                    controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                } ?: Log.d("FullScreen", "WindowInsetsController is null on this device")
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        )
            }
        } ?: Log.d("FullScreen", "Window is null for this activity")
        // Locks the screen to portrait; onResume sets this again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        // Runs HomeScreenLogSuspend on the IO dispatcher in a scope not tied to the activity's
        // lifecycle, so destroying the activity does not cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            Log.d("MainActivity", "Background setup started")
            HomeScreenLogSuspend().invoke()
        }
        val navView = binding.content
        // The nav host fragment must be in activity_main, which setContentView above has attached;
        // otherwise findNavController throws.
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_bottom_navigation)
        NavigationUI.setupWithNavController(navView, navController)
        // At start, chats gets a red badge and its selected icon.
        showBadge(navView, R.id.navigation_chats)
        updateNavIcons(navView, R.id.navigation_chats)
        // Every destination change resets all tab icons so only the current tab shows its selected
        // drawable. Reaching the chats destination also removes every tab's badge.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.navigation_chats) {
                clearBadges(this, navView)
            }
            updateNavIcons(navView, destination.id)
        }
        // A second listener, added after the first; both run on every destination change.
        navController.addOnDestinationChangedListener(NavDestinationListener(this, navView))
        // This is the same view as navView, since both come from R.id.navView in this layout.
        val bottomNav = findViewById<BottomNavigationView>(R.id.navView)
        // Clearing and reinflating replaces the menu items with those from bottom_nav_menu, which
        // carry that resource's icons. updateNavIcons therefore runs again afterwards to restore
        // the chats-selected set.
        bottomNav.menu.clear()
        bottomNav.inflateMenu(R.menu.bottom_nav_menu)
        updateNavIcons(bottomNav, R.id.navigation_chats)


        // From API 33 (TIRAMISU) the dialog shows if either notifications or the camera is not
        // granted. Below 33 only the camera is checked, since POST_NOTIFICATIONS is a runtime
        // permission only from 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                showPermissionDialog()
            }
        } else {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                showPermissionDialog()
            }
        }

        // Logs the SHA-1 digest of each signing certificate, Base64-encoded. Any failure is only
        // printed, and onCreate carries on.
        try {
            @Suppress("DEPRECATION")
            val info = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            )
            for (sig in info.signatures) {
                val md = MessageDigest.getInstance("SHA1")
                md.update(sig.toByteArray())
                val hashKey = Base64.encodeToString(md.digest(), Base64.DEFAULT)
                Log.d("FacebookHashKey", "Hash Key: $hashKey")
                Log.d("FacebookHashKey", "md: $md")
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tears down shared state, then ends the process with exitProcess(0). Nothing after that call
     * runs, and everything else running in the process stops with it.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancels every unfinished WorkManager request of the app, not just the one queued in
        // onCreate.
        workManager?.cancelAllWork()
        // The client is built only when .value is read on the line below, and it then gets an
        // empty defaults map.
        val remoteConfig = lazy { RemoteConfigClient() }
        Log.d("RemoteConfig", "Cleaning up RemoteConfigUtil resources.")
        remoteConfig.value.setDefaults(emptyMap())
        d_2.b = 0
        MyApplication.loadedAd = null
        d_2.b = 0
        d_2.a?.cancel()
        d_2.a = null
        // Stops the whole process, including the IO coroutine started in onCreate.
        exitProcess(0)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, but it starts a load only while MyApplication.loadedAd is null.
        loadAdConsent()
        // Passes true and this consent message version to the ad SDK's privacy settings on every
        // resume.
        VunglePrivacySettings.setGDPRStatus(true, "v1.0.0")
        // Same bar hiding as in onCreate, repeated so the bars are hidden again each time the
        // activity returns to the front.
        window?.let { window ->
            if (Build.VERSION.SDK_INT >= 30) {
                window.insetsController?.let { controller ->
                    controller.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                    controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                } ?: Log.d("FullScreen", "WindowInsetsController is null on this device")
            } else {
                @Suppress("DEPRECATION") window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        } ?: Log.d("FullScreen", "Window is null for this activity")
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    /**
     * Turns the two AppSettings flags into a mode number and runs AdLoadSuspend in lifecycleScope,
     * so the load is cancelled if the activity is destroyed.
     */
    fun loadAdConsent() {
        // Both flags true gives 1, both false gives 2, adsEnabled alone gives 3 and adsOnTimer
        // alone gives 4. For example, adsEnabled true with adsOnTimer false gives 3.
        val adStatus =
            if (AppSettings.adsEnabled && AppSettings.adsOnTimer) 1
            else if (!AppSettings.adsEnabled && !AppSettings.adsOnTimer) 2
            else if (AppSettings.adsEnabled && !AppSettings.adsOnTimer) 3
            else if (!AppSettings.adsEnabled && AppSettings.adsOnTimer) 4 else -1
        // Primary and backup interstitial unit ids, passed to AdLoadSuspend in this order.
        val adUnitIds = listOf(
            resources.getString(R.string.admob_app_interstitial_language),
            resources.getString(R.string.admob_app_interstitial_language_backup)
        )
        // While an ad is held, no new load starts. This class itself only clears loadedAd, in
        // onDestroy.
        if (MyApplication.loadedAd == null) lifecycleScope.launch {
            Log.d("Ads", "Loading ad for ${this@MainActivity.localClassName}, mode $adStatus, units ${adUnitIds.size}")
            AdLoadSuspend(adStatus, this@MainActivity, adUnitIds).invoke()
        }
    }

    fun showPermissionDialog() {
        val dialog = Dialog(this, R.style.Base_Theme_PrankCall)
        dialog.setContentView(R.layout.dialog_permission_request)
        // MATCH_PARENT both ways, so the dialog fills the screen.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Back presses and outside taps cannot close it; only the buttons act on it.
        dialog.setCancelable(false)
        // Allow asks for the camera, then the notifications (API 33+); a denial opens the app's
        // settings (ClickHandler2 case 0 and PermissionResultHandler).
        dialog.findViewById<View>(R.id.btnAllow).setOnClickListener(ClickHandler2(0, this, dialog))
        // Deny closes the dialog without requesting anything, and it reappears on the next
        // onCreate if a permission is still missing.
        dialog.findViewById<View>(R.id.btnDeny).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Each of the four known tabs gets its selected drawable when its id equals newIconId and its
     * plain drawable otherwise; items with other ids keep their icon. For newIconId =
     * R.id.navigation_calls, that tab gets navigation_bar_contact_icon, while chats gets ic_call,
     * camera gets settings_icon and calling gets chat_icon.
     */
    fun updateNavIcons(navigationView: BottomNavigationView, newIconId: Int) {
        val menu = navigationView.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            when (item.itemId) {
                R.id.navigation_chats -> item.icon =
                    if (item.itemId == newIconId) AppCompatResources.getDrawable(
                        this,
                        R.drawable.navigation_bar_calling_icon
                    ) else AppCompatResources.getDrawable(this, R.drawable.ic_call)

                R.id.navigation_calls -> item.icon =
                    if (item.itemId == newIconId) AppCompatResources.getDrawable(
                        this,
                        R.drawable.navigation_bar_contact_icon
                    ) else AppCompatResources.getDrawable(this, R.drawable.ic_contact)

                R.id.navigation_camera -> item.icon =
                    if (item.itemId == newIconId) AppCompatResources.getDrawable(
                        this,
                        R.drawable.navigation_bar_setting_icon
                    ) else AppCompatResources.getDrawable(this, R.drawable.settings_icon)

                R.id.navigation_calling -> item.icon =
                    if (item.itemId == newIconId) AppCompatResources.getDrawable(
                        this,
                        R.drawable.navigation_bar_chat_icon
                    ) else AppCompatResources.getDrawable(this, R.drawable.chat_icon)
            }
        }
    }
}
