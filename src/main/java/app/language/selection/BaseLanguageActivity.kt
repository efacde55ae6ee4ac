/*
 * Runs a language-picker screen with a list of languages, a next button and an optional native ad.
 * The same code serves four template variants, chosen by the integer passed to the constructor.
 * The variant picks a lazily built config, the adapter type, the click handler argument and how
 * computeLanguageState builds and orders the list. All list and selection data lives in
 * languageState: onCreate fills it once, collectors push its list and selected item into the
 * adapter, and setupContent enables the next button only while an item is selected. Taps go
 * through onLanguageItemSelected, and openNextScreen passes the selection and scroll offset to the
 * next activity before finishing this one.
 */
package app.language.selection

import ads.AdConfig
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.locale.LocalizedActivity
import app.onboarding.OnboardingConfigBase
import app.adstyle.ButtonStyle
import app.ui.ClickHandler
import com.facebook.applinks.b_2
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import languagemodel.AdEvent
import languagestate.LanguageState
import app.ads.ActionButtonController
import template1ads.Template1AdTypes
import template1model.VslFOLanguageModel
import template2.Template2ConfigInitializer
import template2ads.Template2AdTypes
import template2model.VslTemplate2LanguageModel
import template3.Template3ConfigInitializer
import template3ads.Template3AdTypes
import template3model.Template3LanguageModel
import template3remote.Template3Locales
import template3remote.Template3Remote
import template3remote.Template3RemoteKey
import template3setup.Template3Setup
import template4.Template4ConfigInitializer
import template4ads.Template4AdTypes
import template4model.Template4LanguageModel
import template4remote.Template4Locales
import template4remote.Template4Remote
import template4remote.Template4RemoteKey
import template4setup.Template4Setup

/**
 * Subclasses supply createConfig for the native ad and onContinueClicked; the variant-specific
 * work is done here by branching on variant in each method.
 */
abstract class BaseLanguageActivity : LocalizedActivity {
    /**
     * 0 (DEFAULT_VARIANT) and 1 to 3 select the four branches used throughout; in the constructor
     * any value other than 1, 2 or 3 falls back to Template1ConfigInitializer.
     */
    val variant: Int
    /**
     * Built on the first read of config.value. getLayoutId forces that read, and
     * computeLanguageState uses its languages for variants 0 and 1.
     */
    val config: Lazy<LanguageConfig>

    /**
     * Created on first use in onCreate, so one adapter instance receives the click callback, every
     * submitted list and every selection.
     */
    val adapter: Lazy<LanguageListAdapter> = lazy {
        createAdapter()
    }
    /**
     * Stays null when `createConfig` gives no config.
     */
    val nativeAd: Lazy<ActionButtonController?> = lazy {
        // createConfig runs only on the first read of nativeAd.value, which onCreate does only
        // when the ad frame is found in the layout.
        createConfig()?.let { ActionButtonController(this, this, it) }
    }

    /**
     * Holds both the list and the selection. It starts empty with nothing selected until the
     * update at the end of onCreate replaces it.
     */
    val languageState = MutableStateFlow(LanguageState(languages = emptyList(), selected = null))
    /**
     * Read-only view for observers such as the button collector in setupContent; every write goes
     * through languageState.update.
     */
    val languageFlow: StateFlow<LanguageState> = languageState.asStateFlow()

    constructor(variant: Int) {
        this.variant = variant
        // Only the initializer is chosen here; it does not run until config.value is first read.
        config =
            when (variant) {
                1 -> lazy(Template2ConfigInitializer)
                2 -> lazy(Template3ConfigInitializer)
                3 -> lazy(Template4ConfigInitializer)
                else -> lazy(Template1ConfigInitializer)
            }
    }

    /**
     * Returning null makes onCreate hide the ad frame and its shimmer instead of loading an ad.
     */
    abstract fun createConfig(): AdConfig?

    abstract fun onContinueClicked()

    @LayoutRes
    final override fun getLayoutId(): Int {
        // every template uses the same language layout; the config is only resolved
        return when (variant) {
            DEFAULT_VARIANT -> {
                config.value
                2131558432
            }
            1 -> {
                config.value
                2131558432
            }
            2 -> {
                config.value
                2131558432
            }
            else -> {
                config.value
                2131558432
            }
        }
    }

    /**
     * Returns the onboarding config of the matching template; unlike the constructor, every
     * variant above 2 maps to Template4 here.
     */
    final override fun getLanguageConfig(): OnboardingConfigBase {
        return when (variant) {
            DEFAULT_VARIANT -> Template1AdTypes.language()
            1 -> Template2AdTypes.language()
            2 -> Template3AdTypes.language()
            else -> Template4AdTypes.language()
        }
    }

    /**
     * Each branch checks that the four views exist before wiring them, so a missing id fails here
     * with the quoted message. The branches differ only in the second ClickHandler argument.
     */
    final override fun setupContent(savedInstanceState: Bundle?) {
        when (variant) {
            DEFAULT_VARIANT -> {
                requireNotNull(findViewById<RecyclerView>(2131362888)) { "Require id recyclerViewLanguageList as RecyclerView for activity_language.xml" }
                requireNotNull(findViewById<View>(2131362059)) { "Require id buttonLanguageNext as View for activity_language.xml" }
                requireNotNull(findViewById<FrameLayout>(2131362770)) { "Require id nativeAdView as FrameLayout for activity_language.xml" }
                requireNotNull(findViewById<ShimmerFrameLayout>(2131362943)) { "Require id shimmer_container_native as ShimmerFrameLayout for activity_language.xml" }

                findViewById<View>(2131362059).setOnClickListener(ClickHandler(this, 3))
                // Only changes of the selected item reach onEach, so the button is re-enabled or
                // disabled just when the selection changes. The collector ends with the activity's
                // lifecycleScope.
                languageFlow
                    .map { state -> state.selected }
                    .distinctUntilChanged()
                    .onEach { selected ->
                        findViewById<View>(2131362059).isEnabled = selected != null
                    }.launchIn(lifecycleScope)
            }

            1 -> {
                requireNotNull(findViewById<RecyclerView>(2131362888)) { "Require id recyclerViewLanguageList as RecyclerView for activity_language.xml" }
                requireNotNull(findViewById<View>(2131362059)) { "Require id buttonLanguageNext as View for activity_language.xml" }
                requireNotNull(findViewById<FrameLayout>(2131362770)) { "Require id nativeAdView as FrameLayout for activity_language.xml" }
                requireNotNull(findViewById<ShimmerFrameLayout>(2131362943)) { "Require id shimmer_container_native as ShimmerFrameLayout for activity_language.xml" }

                findViewById<View>(2131362059).setOnClickListener(ClickHandler(this, 9))
                languageFlow
                    .map { state -> state.selected }
                    .distinctUntilChanged()
                    .onEach { selected ->
                        findViewById<View>(2131362059).isEnabled = selected != null
                    }.launchIn(lifecycleScope)
            }

            2 -> {
                requireNotNull(findViewById<RecyclerView>(2131362888)) { "Require id recyclerViewLanguageList as RecyclerView for activity_language.xml" }
                requireNotNull(findViewById<View>(2131362059)) { "Require id buttonLanguageNext as View for activity_language.xml" }
                requireNotNull(findViewById<FrameLayout>(2131362770)) { "Require id nativeAdView as FrameLayout for activity_language.xml" }
                requireNotNull(findViewById<ShimmerFrameLayout>(2131362943)) { "Require id shimmer_container_native as ShimmerFrameLayout for activity_language.xml" }

                findViewById<View>(2131362059).setOnClickListener(ClickHandler(this, 12))
                languageFlow
                    .map { state -> state.selected }
                    .distinctUntilChanged()
                    .onEach { selected ->
                        findViewById<View>(2131362059).isEnabled = selected != null
                    }.launchIn(lifecycleScope)
            }

            else -> {
                requireNotNull(findViewById<RecyclerView>(2131362888)) { "Require id recyclerViewLanguageList as RecyclerView for activity_language.xml" }
                requireNotNull(findViewById<View>(2131362059)) { "Require id buttonLanguageNext as View for activity_language.xml" }
                requireNotNull(findViewById<FrameLayout>(2131362770)) { "Require id nativeAdView as FrameLayout for activity_language.xml" }
                requireNotNull(findViewById<ShimmerFrameLayout>(2131362943)) { "Require id shimmer_container_native as ShimmerFrameLayout for activity_language.xml" }

                findViewById<View>(2131362059).setOnClickListener(ClickHandler(this, 19))
                languageFlow
                    .map { state -> state.selected }
                    .distinctUntilChanged()
                    .onEach { selected ->
                        findViewById<View>(2131362059).isEnabled = selected != null
                    }.launchIn(lifecycleScope)
            }
        }
    }

    /**
     * Passes the variant number to the adapter, giving 3 for every value above 2.
     */
    fun createAdapter(): LanguageListAdapter {
        return when (variant) {
            DEFAULT_VARIANT -> LanguageListAdapter(DEFAULT_VARIANT)
            1 -> LanguageListAdapter(1)
            2 -> LanguageListAdapter(2)
            else -> LanguageListAdapter(3)
        }
    }

    fun getShimmerContainer(): ShimmerFrameLayout {
        // The cast throws ClassCastException if the found view has another type.
        return findViewOrThrow(2131362943, "shimmer_container_native") as ShimmerFrameLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the layout has no ad frame, the whole ad block is skipped and createConfig is never
        // called.
        getNativeAdContainer()?.let { frameLayoutNativeAd ->
            val shimmerFrameLayoutNativeAd = getShimmerContainer()
            val nativeAdController = nativeAd.value
            // `nativeAd` is null when `createConfig` gives no config. In that case both the ad frame and its shimmer are hidden.
            if (nativeAdController == null) {
                frameLayoutNativeAd.visibility = View.GONE
                shimmerFrameLayoutNativeAd.visibility = View.GONE
            } else {
                nativeAdController.setAdContainer(frameLayoutNativeAd)
                nativeAdController.setShimmerContainer(shimmerFrameLayoutNativeAd)
                // Both views are attached to the controller before loadAd is called.
                nativeAdController.loadAd(ButtonStyle.DEFAULT)
            }
        }
        val language = getRecyclerView()
        language.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // -1 marks a missing extra. Example: an offset of 240 makes scrollToPositionWithOffset get
        // -240, so item 0 is drawn 240 pixels above the top edge, matching the previous screen's
        // scroll.
        val offset = intent.getIntExtra("ARG_OFFSET_RECYCLER_VIEW", -1).takeIf { it != -1 }

        // restore the scroll position handed over by the previous language screen
        offset?.let { savedOffset ->
            (language.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, savedOffset * -1)
        }
        // Tells RecyclerView that adapter changes do not change its own size, so it need not
        // re-measure itself on each submitted list.
        language.setHasFixedSize(true)
        language.adapter = adapter.value
        // Taps are routed to `onLanguageItemSelected`, which selects the tapped language.
        adapter.value.onItemClick = {
            onLanguageItemSelected(it)
        }

        // Both collectors start before the update below, so they first see the empty initial state
        // and then the computed one. distinctUntilChanged keeps a selection change from
        // resubmitting the list, and a list change from resetting the selection.
        languageState
            .map { state -> state.languages }
            .distinctUntilChanged()
            .onEach { languages ->
                adapter.value.submitList(languages)
            }.launchIn(lifecycleScope)

        languageState
            .map { state -> state.selected }
            .distinctUntilChanged()
            .onEach { selectedItem ->
                adapter.value.setSelectedItem(selectedItem)
            }.launchIn(lifecycleScope)

        // A selection passed by the previous screen under ARG_LFO_ITEM overrides the default from
        // computeLanguageState, which is the first item. The list itself always comes from
        // computeLanguageState.
        languageState.update {
            val newState = computeLanguageState()
            val lastSelectedItem =
                intent.getParcelableExtra<AdEvent>("ARG_LFO_ITEM")
                    ?: newState.selected
            val languages = newState.languages

            LanguageState(languages = languages, selected = lastSelectedItem)
        }
    }

    fun getNativeAdContainer(): FrameLayout? {
        // Returns null when the layout lacks the ad frame, and onCreate then skips the ad.
        return findViewById<FrameLayout>(2131362770)
    }

    fun getRecyclerView(): RecyclerView {
        // Unlike getNativeAdContainer, the list view is required, and the cast throws if it is not
        // a RecyclerView.
        return findViewOrThrow(2131362888, "recyclerViewLanguageList") as RecyclerView
    }

    /**
     * Builds the ordered list for the current variant and selects its first item. The list must
     * not be empty, or ordered[0] throws IndexOutOfBoundsException.
     */
    fun computeLanguageState(): LanguageState {
        return when (variant) {
            DEFAULT_VARIANT -> {
                // Reads the system-wide locale through Resources.getSystem(), not this activity's
                // resources, and uses only its language code, such as "de".
                val language: String = Resources.getSystem().configuration.locales.get(0).language
                // Every config entry must be a VslFOLanguageModel, or the cast throws
                // ClassCastException.
                val languages = config.value.languages.map { it as VslFOLanguageModel }.toMutableList()
                val ordered: List<VslFOLanguageModel> =
                    if (language == "fr") {
                        // French devices: Hindi, English and French follow the other languages
                        val french = languages.firstOrNull { it.languageCode == "fr" }!!
                        // fr, en and hi must all be in the list, or !! throws
                        // NullPointerException. Example: [en, fr, hi, de, es] becomes others [de,
                        // es] followed by [hi, en, fr], and de becomes the selected item.
                        val english = languages.firstOrNull { it.languageCode == "en" }!!
                        val hindi = languages.firstOrNull { it.languageCode == "hi" }!!
                        val preferred = mutableListOf(hindi, english, french)
                        val others = languages.filter { it.languageCode !in listOf("fr", "en", "hi") }
                        others + preferred
                    } else {
                        // English devices keep the config order unchanged. So does any device
                        // whose language code is not in the list.
                        if (language != "en") {
                            // the device language goes to the third place
                            val systemLanguage = languages.firstOrNull { it.languageCode == language }
                            if (systemLanguage != null) {
                                languages.remove(systemLanguage)
                                // Example with device language de: [en, fr, hi, de, es] becomes
                                // [en, fr, hi, es] after the removal and [en, fr, de, hi, es]
                                // after the insert. At least two items must remain after the
                                // removal, or add throws IndexOutOfBoundsException.
                                languages.add(2, systemLanguage)
                            }
                        }
                        languages
                    }
                // toList copies the working list, so later changes to that mutable list cannot
                // reach the stored state.
                LanguageState(ordered.toList(), ordered[0])
            }

            // Same ordering steps as variant 0, but with VslTemplate2LanguageModel items.
            1 -> {
                val language: String = Resources.getSystem().configuration.locales.get(0).language
                val languages = config.value.languages.map { it as VslTemplate2LanguageModel }.toMutableList()
                val ordered: List<VslTemplate2LanguageModel> =
                    if (language == "fr") {
                        // French devices: Hindi, English and French follow the other languages
                        val french = languages.firstOrNull { it.languageCode == "fr" }!!
                        val english = languages.firstOrNull { it.languageCode == "en" }!!
                        val hindi = languages.firstOrNull { it.languageCode == "hi" }!!
                        val preferred = mutableListOf(hindi, english, french)
                        val others = languages.filter { it.languageCode !in listOf("fr", "en", "hi") }
                        others + preferred
                    } else {
                        if (language != "en") {
                            // the device language goes to the third place
                            val systemLanguage = languages.firstOrNull { it.languageCode == language }
                            if (systemLanguage != null) {
                                languages.remove(systemLanguage)
                                languages.add(2, systemLanguage)
                            }
                        }
                        languages
                    }
                LanguageState(ordered.toList(), ordered[0])
            }

            2 -> {
                val language: String = Resources.getSystem().configuration.locales.get(0).language
                val flags = Template3Remote.flags
                // All whitespace is removed first, so "fr, en-US , hi" becomes "fr,en-US,hi"
                // before the prefix check and the split.
                val languageOrder = Regex("\\s").replace(flags.getString(Template3RemoteKey.LANGUAGE_ORDER), "")
                val codes = Template3Locales.codes
                // Template3Locales.codes is a shared collection refilled in place, so every holder
                // of it sees the new codes.
                codes.clear()
                // the remote order is only used when it starts with the required languages
                codes.addAll(
                    if (languageOrder.isEmpty() || !languageOrder.startsWith("fr,en-US,hi", false)) {
                        // The prefix check is case-sensitive: an empty order or one like
                        // "FR,en-US,hi" uses these setup codes instead of the remote order.
                        Template3Setup.config().language.languages.map { it.code }
                    } else {
                        languageOrder.split(",").map { it.trim() }
                    }
                )
                val languages = b_2.r(this, codes, Template3LanguageModel::class).toMutableList()
                val ordered: List<Template3LanguageModel> =
                    if (language == "fr") {
                        // French devices: Hindi, English and French follow the other languages
                        val french = languages.firstOrNull { it.languageCode == "fr" }!!
                        // English is matched as en-US in this branch, so fr, en-US and hi must all
                        // be present or !! throws.
                        val english = languages.firstOrNull { it.languageCode == "en-US" }!!
                        val hindi = languages.firstOrNull { it.languageCode == "hi" }!!
                        val preferred = mutableListOf(hindi, english, french)
                        val others = languages.filter { it.languageCode !in listOf("fr", "en-US", "hi") }
                        others + preferred
                    } else {
                        if (language != "en-US") {
                            // the device language goes to the third place
                            val systemLanguage = languages.firstOrNull { it.languageCode == language }
                            if (systemLanguage != null) {
                                languages.remove(systemLanguage)
                                languages.add(2, systemLanguage)
                            }
                        }
                        languages
                    }
                LanguageState(ordered.toList(), ordered[0])
            }

            else -> {
                // Same steps as variant 2, using Template4's remote flags, locale codes and setup
                // config.
                val language: String = Resources.getSystem().configuration.locales.get(0).language
                val flags = Template4Remote.flags
                val languageOrder = Regex("\\s").replace(flags.getString(Template4RemoteKey.LANGUAGE_ORDER), "")
                val codes = Template4Locales.codes
                codes.clear()
                // the remote order is only used when it starts with the required languages
                codes.addAll(
                    if (languageOrder.isEmpty() || !languageOrder.startsWith("fr,en-US,hi", false)) {
                        // Used when the remote order is empty or does not start with "fr,en-US,hi"
                        // exactly.
                        Template4Setup.config().language.languages.map { it.code }
                    } else {
                        languageOrder.split(",").map { it.trim() }
                    }
                )
                val languages = b_2.r(this, codes, Template4LanguageModel::class).toMutableList()
                val ordered: List<Template4LanguageModel> =
                    if (language == "fr") {
                        // French devices: Hindi, English and French follow the other languages
                        val french = languages.firstOrNull { it.languageCode == "fr" }!!
                        val english = languages.firstOrNull { it.languageCode == "en-US" }!!
                        val hindi = languages.firstOrNull { it.languageCode == "hi" }!!
                        val preferred = mutableListOf(hindi, english, french)
                        val others = languages.filter { it.languageCode !in listOf("fr", "en-US", "hi") }
                        others + preferred
                    } else {
                        if (language != "en-US") {
                            // the device language goes to the third place
                            val systemLanguage = languages.firstOrNull { it.languageCode == language }
                            if (systemLanguage != null) {
                                languages.remove(systemLanguage)
                                languages.add(2, systemLanguage)
                            }
                        }
                        languages
                    }
                LanguageState(ordered.toList(), ordered[0])
            }
        }
    }

    /**
     * Selects the tapped language. Subclasses react to it after calling this.
     */
    open fun onLanguageItemSelected(item: AdEvent) {
        // copy keeps the list and replaces only the selection, so only the selection collectors
        // react. Choosing the current item again emits nothing, because StateFlow skips equal
        // values.
        languageState.update { it.copy(selected = item) }
    }

    /**
     * Starts nextScreen with the current selection and scroll offset, then closes this screen
     * without a transition animation.
     */
    fun openNextScreen(nextScreen: Class<*>) {
        val nextScreenIntent = Intent(this@BaseLanguageActivity, nextScreen)
        // Forwards every extra this screen received to the next one; the selection and offset
        // below then replace any that an earlier screen passed.
        nextScreenIntent.putExtras(this@BaseLanguageActivity.intent)
        // Puts null when nothing is selected.
        nextScreenIntent.putExtra("ARG_LFO_ITEM", languageState.value.selected)
        // Reading the offset is wrapped in runCatching, so a failure to find or read the list view
        // puts null instead of crashing.
        nextScreenIntent.putExtra(
            "ARG_OFFSET_RECYCLER_VIEW",
            runCatching { getRecyclerView().computeVerticalScrollOffset() }
                .getOrNull()
        )
        startActivity(nextScreenIntent)
        finish()
        // Called right after startActivity and finish, so no open or close animation plays.
        overridePendingTransition(0, 0)
    }

    companion object {
        /**
         * Variant value whose branches use Template1 ad types and adapter type 0.
         */
        const val DEFAULT_VARIANT = 0
    }
}
