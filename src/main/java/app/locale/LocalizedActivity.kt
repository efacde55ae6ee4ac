package app.locale

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import app.config.SystemUi
import app.insets.BarColors
import app.insets.BarStyle
import app.insets.BarStyleImpl26
import app.insets.BarStyleImpl28
import app.insets.BarStyleImpl29
import app.insets.BarStyleImpl30
import app.insets.BarStyleImplBase
import app.insets.BarStyles
import app.onboarding.CallPlayHost
import app.onboarding.OnboardingConfigBase
import app.window.EdgeToEdgeImpl
import java.util.Locale

/**
 * Base class for activities with:
 *  - The selected app language applied to the base context
 *  - System bar styling per platform version
 *  - Simple view lookup helper
 */
abstract class LocalizedActivity : CallPlayHost() {

    /**
     * Hook to provide the layout resource ID for [setContentView].
     */
    abstract fun getLayoutId(): Int

    /**
     * Hook to set up the UI.
     * Will be called after [setContentView] and the system bar setup.
     */
    abstract fun setupContent(bundle: Bundle?)

    /**
     * Settings source; exposes [OnboardingConfigBase.selectedLanguage] in a
     * format like "en" or "en-US".
     */
    abstract fun getLanguageConfig(): OnboardingConfigBase

    // region Life-cycle -------------------------------------------------------

    override fun attachBaseContext(newBase: Context?) {
        // With no base context there is nothing to localise, so the null is passed on unchanged
        // and the method stops.
        val context = newBase ?: run {
            super.attachBaseContext(null)
            return
        }

        val languageTag = getLanguageConfig().getSelectedLanguage()
        // A tag containing a hyphen is split into language and country, e.g. "en-US" gives
        // Locale("en", "US").
        val locale = if ("-" in languageTag) {
            // Destructuring keeps only the first two parts, so "zh-Hant-TW" yields Locale("zh",
            // "Hant").
            val (language, country) = languageTag.split("-")
            Locale(language, country)
        } else {
            Locale(languageTag)
        }

        // Setting the JVM default keeps Locale-based formatting outside resources in line with the
        // chosen language.
        Locale.setDefault(locale)
        // The copy keeps every other setting of the current configuration; only the locale is
        // replaced.
        val configuration = Configuration(context.resources?.configuration)
        configuration.setLocale(locale)

        // The localised context replaces newBase, so resources loaded through this activity use
        // the chosen locale.
        super.attachBaseContext(context.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Status/navigation bar color specs based on current theme
        val resourceCheck = BarStyles.resourceCheck
        val navBarLightText = BarStyle(0, 0, resourceCheck)
        val statusBarLight = BarStyle(
            BarColors.defaultColor,
            BarColors.alternateColor,
            resourceCheck
        )

        val decorView = window.decorView
        val isLightTheme = resourceCheck(decorView.resources)

        val isDarkTheme = resourceCheck(decorView.resources)
        // Checks run from the highest API level down, so the newest implementation the device
        // supports is picked.
        val platformImpl: EdgeToEdgeImpl = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> BarStyleImpl30()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> BarStyleImpl29()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> BarStyleImpl28()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> BarStyleImpl26()
            else -> BarStyleImplBase()
        }

        // Set color/system UI mode for this window
        platformImpl.applyBarStyles(
            navBarLightText,
            statusBarLight,
            window,
            decorView,
            isLightTheme,
            isDarkTheme
        )
        platformImpl.configureWindow(window)

        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            com.bytedance.sdk.openadsdk.activity.a_2.j(window.attributes)
        }

        // Ensure settings applied / loaded
        getLanguageConfig().loadSystemConfig()
        getLanguageConfig().loadSystemConfig()
        getLanguageConfig().loadSystemConfig()

        SystemUi.updateSystemUi(this, true)

        // UI content from subclass
        setContentView(getLayoutId())
        // Runs after setContentView, so subclasses can look up views from the layout here.
        setupContent(savedInstanceState)

        // Back press handling
        onBackPressedDispatcher.addCallback(
            this,
            BackPressHandler(true)
        )
    }

    /**
     * Final so subclasses cannot skip reapplying settings and system UI on focus changes.
     */
    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        getLanguageConfig().loadSystemConfig()
        getLanguageConfig().loadSystemConfig()
        getLanguageConfig().loadSystemConfig()
        SystemUi.updateSystemUi(this, false)
    }

    // endregion ---------------------------------------------------------------

    // region View helpers -----------------------------------------------------

    /**
     * Find a view by [id] or throw [IllegalAccessException] if it is missing,
     * including its human-readable [name] for diagnostics.
     */
    fun findViewOrThrow(id: Int, name: String): View =
        try {
            // A missing view becomes a NullPointerException here, which the catch turns into
            // IllegalAccessException naming the view.
            findViewById<View>(id)!!
        } catch (e: Exception) {
            throw IllegalAccessException("No id $name for view")
        }

    // endregion ---------------------------------------------------------------
}
