/*
 * Keeps first-open onboarding state in SharedPreferences: the show-onboarding and LFO flags, the
 * selected language, and the system config stored as JSON. Every preference method goes through
 * getPreferences, so prefs must be set before any of them runs. The config methods also need gson.
 * notifyReady ends the flow by marking the interstitial manager as loaded and then running
 * finishCallback. Subclasses supply the intent filter, the request code, handling of missing
 * permissions, setup, and the refresh that requestPermissions delegates to a chained instance.
 */
package app.onboarding

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import app.ads.InterstitialAdManager
import com.google.gson.stream.JsonToken
import configtemplate.ConfigTemplate
import containers.SimpleMap
import jsonstream.JsonStreamReader
import jsonstream.JsonStreamWriter
import jsonstream.MalformedJsonStreamException
import menucompat.CompatMenuItem
import menuwrap.MenuItemWrapper
import modelloading.DataFetcher
import modelloading.DataFetcherFactory
import modelloading.LoaderRegistry
import notifications.NotificationApi
import notifications.NotificationSender
import permission.PermissionRequest
import permissioncheck.PermissionGrants
import systemconfig.SystemConfig
import typeinfo.TypeDescriptor
import uriloading.FileUriLoader
import java.io.File

/**
 * The first-open SDK config: its preferences, Gson, template config and finish callback each
 * have their own field. primary and secondary serve the library roles merged in here (menu
 * wrapper, receiver, permission request, model loader); each of those methods casts them to the
 * type it needs.
 */
abstract class OnboardingConfigBase : DataFetcherFactory {

    /** The template's preferences (ARG_KEY_*), set at app start. */
    @JvmField
    var prefs: SharedPreferences? = null
    /**
     * Must be set before loadSystemConfig or saveSystemConfig, which throw
     * UninitializedPropertyAccessException while it is null.
     */
    @JvmField
    var gson: com.google.gson.j_2? = null
    /**
     * Read through getConfigTemplate, which throws while this is still null.
     */
    @JvmField
    var configTemplate: ConfigTemplate? = null
    /** Run by notifyReady when the first-open flow is done. */
    @JvmField
    var finishCallback: ((Context, Bundle?) -> Unit)? = null

    /**
     * Holds, by role, the Context (menu wrapper and model loader), the registered receiver
     * (receiver role) or the PermissionRequest (permission role).
     */
    @JvmField
    var primary: Any? = null
    /**
     * Holds, by role, the SimpleMap wrapper cache, the data Class, the ReceiverHost or a chained
     * OnboardingConfigBase.
     */
    @JvmField
    var secondary: Any? = null

    constructor() { }

    /**
     * Menu-wrapper role: the wrapper cache in secondary is created on first use.
     */
    constructor(context: Context?) {
        this.primary = context
    }

    /**
     * Model-loader role: build reads the Context from primary and the data class from secondary.
     */
    constructor(context: Context?, dataClass: Class<*>?) {
        this.primary = context
        this.secondary = dataClass
    }

    /**
     * Receiver role: primary stays null until registerFilterReceiver stores the receiver there.
     */
    constructor(host: ReceiverHost?) {
        this.secondary = host
    }

    /**
     * Returns one cached wrapper per CompatMenuItem, so repeated calls with the same item give the
     * same wrapper. Other items, and null, are returned unchanged.
     */
    fun wrapMenuItem(item: MenuItem?): MenuItem? {
        if (item is CompatMenuItem) {
            if (this.secondary == null) {
                this.secondary = SimpleMap()
            }
            // The cache is keyed by the original item; on a miss, a wrapper is built around the
            // Context in primary and stored.
            var wrapper = (this.secondary as SimpleMap).get(item) as MenuItem?
            if (wrapper == null) {
                wrapper = MenuItemWrapper(this.primary as Context?, item)
                (this.secondary as SimpleMap).put(item, wrapper)
            }
            return wrapper!!
        }
        return item
    }

    /**
     * Unregisters any earlier receiver first, so at most one stays registered. A filter with no
     * actions leaves nothing registered.
     */
    fun registerFilterReceiver() {
        unregisterFilterReceiver()
        val filter = createIntentFilter()
        // A null filter makes the !! throw NullPointerException.
        if (filter!!.countActions() == 0) return
        // The receiver is kept in primary so that unregisterFilterReceiver can find it later.
        var receiver = this.primary as com.facebook.internal.d_2?
        if (receiver == null) {
            receiver = com.facebook.internal.d_2(this, 7)
            this.primary = receiver
        }
        (this.secondary as ReceiverHost).context.registerReceiver(receiver, filter)
    }

    /**
     * An IllegalArgumentException from unregistering a receiver that is not registered is
     * swallowed. primary is cleared either way, so a second call does nothing.
     */
    fun unregisterFilterReceiver() {
        val receiver = this.primary as com.facebook.internal.d_2?
        if (receiver != null) {
            try {
                (this.secondary as ReceiverHost).context.unregisterReceiver(receiver)
            } catch (_: IllegalArgumentException) {
                // ignore
            }
            this.primary = null
        }
    }

    /**
     * Puts every denied, permanently denied and unrequested permission into pending, plus each
     * listed special permission not currently allowed; allowed special permissions go to
     * grantedPermissions. It then reports both lists to requestCallback, removes the helper
     * fragment and restores the orientation.
     */
    fun requestPermissions() {
        // A chained instance takes over; otherwise the final result is reported here
        val host = this.secondary as OnboardingConfigBase?
        if (host != null) {
            host.refreshState()
        } else {
            // pending holds denied, then permanently denied, then unrequested, then the special
            // permissions in the order they are checked below.
            val pending = ArrayList<String>()
            val list = this.primary as PermissionRequest
            pending.addAll(list.deniedPermissions)
            pending.addAll(list.permanentlyDeniedPermissions)
            pending.addAll(list.unrequestedPermissions)

            if (list.specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                if (PermissionGrants.isGranted(list.hostActivity(), "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                    list.grantedPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
                } else {
                    pending.add("android.permission.ACCESS_BACKGROUND_LOCATION")
                }
            }

            // Checked only when targetSdkVersion is at least 23; below that, the overlay
            // permission is neither granted nor pending. WRITE_SETTINGS below follows the same
            // rule.
            if (list.specialPermissions.contains("android.permission.SYSTEM_ALERT_WINDOW") && list.targetSdkVersion() >= 23) {
                if (Settings.canDrawOverlays(list.hostActivity())) {
                    list.grantedPermissions.add("android.permission.SYSTEM_ALERT_WINDOW")
                } else {
                    pending.add("android.permission.SYSTEM_ALERT_WINDOW")
                }
            }

            if (list.specialPermissions.contains("android.permission.WRITE_SETTINGS") && list.targetSdkVersion() >= 23) {
                if (Settings.System.canWrite(list.hostActivity())) {
                    list.grantedPermissions.add("android.permission.WRITE_SETTINGS")
                } else {
                    pending.add("android.permission.WRITE_SETTINGS")
                }
            }

            if (list.specialPermissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
                // Below API 30, MANAGE_EXTERNAL_STORAGE always counts as pending.
                if (Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) {
                    list.grantedPermissions.add("android.permission.MANAGE_EXTERNAL_STORAGE")
                } else {
                    pending.add("android.permission.MANAGE_EXTERNAL_STORAGE")
                }
            }

            if (list.specialPermissions.contains("android.permission.REQUEST_INSTALL_PACKAGES")) {
                // Before API 26, or when targetSdkVersion is below 26, the install permission
                // always counts as pending.
                if (Build.VERSION.SDK_INT < 26 || list.targetSdkVersion() < 26) {
                    pending.add("android.permission.REQUEST_INSTALL_PACKAGES")
                } else {
                    val canInstall = list.hostActivity().getPackageManager().canRequestPackageInstalls()
                    if (canInstall) {
                        list.grantedPermissions.add("android.permission.REQUEST_INSTALL_PACKAGES")
                    } else {
                        pending.add("android.permission.REQUEST_INSTALL_PACKAGES")
                    }
                }
            }

            if (list.specialPermissions.contains("android.permission.POST_NOTIFICATIONS")) {
                // Decided by whether notifications are enabled for the app, not by a runtime grant
                // check.
                val notifWrapper = NotificationSender(list.hostActivity())
                if (NotificationApi.areNotificationsEnabled(notifWrapper.manager)) {
                    list.grantedPermissions.add("android.permission.POST_NOTIFICATIONS")
                } else {
                    pending.add("android.permission.POST_NOTIFICATIONS")
                }
            }

            if (list.specialPermissions.contains("android.permission.BODY_SENSORS_BACKGROUND")) {
                if (PermissionGrants.isGranted(list.hostActivity(), "android.permission.BODY_SENSORS_BACKGROUND")) {
                    list.grantedPermissions.add("android.permission.BODY_SENSORS_BACKGROUND")
                } else {
                    pending.add("android.permission.BODY_SENSORS_BACKGROUND")
                }
            }

            val callback = list.requestCallback
            // True only when nothing was added to pending; for example, no denied permissions and
            // every listed special permission allowed.
            val noPending = pending.isEmpty()
            // The callback gets a copy, so later changes to grantedPermissions do not reach it.
            val grantedCopy = ArrayList(list.grantedPermissions)
            callback?.onPermissionResult(noPending, grantedCopy, pending)

            // commitNowAllowingStateLoss lets the removal run even after the activity has saved
            // its state. If no fragment has this tag, there is nothing to remove.
            val inv = list.fragmentManager().findFragmentByTag("InvisibleFragment")
            if (inv != null) {
                // Remove the helper fragment and execute the transaction immediately
                list.fragmentManager().beginTransaction().remove(inv).commitNowAllowingStateLoss()
            }

            // originalOrientation is restored on every API level except 26.
            if (Build.VERSION.SDK_INT != 26) {
                list.hostActivity().setRequestedOrientation(list.originalOrientation)
            }
        }
    }

    /**
     * The stored config, or null without parsing when no config is stored or the stored string is
     * empty, and null when the stored text holds no document.
     */
    fun loadSystemConfig(): SystemConfig? {
        val raw = getPreferences().getString("ARG_KEY_SYSTEM_CONFIG", "")
        if (raw == null || raw.length == 0) return null
        val gson = this.gson
            ?: throw UninitializedPropertyAccessException("lateinit property gson has not been initialized")
        // Lenient parsing is on only for this read; the finally turns it off again, even when the
        // read throws.
        val reader = JsonStreamReader(java.io.StringReader(raw))
        @Suppress("DEPRECATION") reader.isLenient = true
        var parsed: SystemConfig? = null
        // Stays true while the document has turned out to be empty
        var isEmpty = true
        try {
            // On an empty document, peek throws EOFException while isEmpty is still true, so the
            // method returns null. An EOF after a token has been seen is rethrown wrapped.
            reader.peek()
            isEmpty = false
            parsed = gson.b(TypeDescriptor<SystemConfig>(SystemConfig::class.java)).read(reader)
        } catch (eof: java.io.EOFException) {
            if (!isEmpty) throw com.google.gson.r_2(eof)
        } catch (ise: IllegalStateException) {
            throw com.google.gson.r_2(ise)
        } catch (io: java.io.IOException) {
            throw com.google.gson.r_2(io)
        } catch (ae: AssertionError) {
            val err = AssertionError("AssertionError (GSON 2.8.8): " + ae.message)
            err.initCause(ae)
            throw err
        } finally {
            @Suppress("DEPRECATION") reader.isLenient = false
        }
        // Runs only after a successful parse. Any token left after the value, such as a second
        // object, makes the call fail instead of being ignored.
        if (parsed != null) {
            try {
                if (reader.peek() != JsonToken.END_DOCUMENT) throw com.google.gson.m_2("JSON document was not fully consumed.")
            } catch (tmv: MalformedJsonStreamException) {
                throw com.google.gson.r_2(tmv)
            } catch (io2: java.io.IOException) {
                throw com.google.gson.m_2(io2)
            }
        }
        return parsed
    }

    /**
     * Defaults to true, so onboarding shows until disableOnboarding stores false.
     */
    fun shouldShowOnboarding(): Boolean {
        val prefs = getPreferences()
        return prefs.getBoolean("ARG_KEY_SHOW_ONBOARDING", true)
    }

    /**
     * Builds two loaders from the registry, one for File and one for Uri models, both for the data
     * class in secondary, and combines them with the Context in primary.
     */
    override fun build(loaderRegistry: LoaderRegistry): DataFetcher<*> {
        val model = loaderRegistry.build(File::class.java, secondary as Class<*>?)
        val channel = loaderRegistry.build(Uri::class.java, secondary as Class<*>?)
        return FileUriLoader(primary as Context?, model, channel, secondary as Class<*>?)
    }

    fun getConfigTemplate(): ConfigTemplate {
        return this.configTemplate
            ?: throw UninitializedPropertyAccessException("lateinit property configTemplate has not been initialized")
    }

    /**
     * apply updates the in-memory preferences at once, so shouldShowOnboarding returns false right
     * after this, even before the disk write ends.
     */
    fun disableOnboarding() {
        val editor = this.getPreferences().edit()
        editor.putBoolean("ARG_KEY_SHOW_ONBOARDING", false)
        editor.apply()
    }

    /**
     * Nothing in this class clears the flag once it is set.
     */
    fun setLfoEnabled() {
        val editor = this.getPreferences().edit()
        editor.putBoolean("ARG_KEY_SHOW_LFO", true)
        editor.apply()
    }

    /** True once the language-first-open screens are on (ARG_KEY_SHOW_LFO). */
    fun isLfoEnabled(): Boolean = getPreferences().getBoolean("ARG_KEY_SHOW_LFO", false)

    fun setSelectedLanguage(language: String) {
        val prefs = this.getPreferences()
        prefs.edit().putString("ARG_KEY_SELECTED_LANGUAGE", language).apply()
    }

    /**
     * Every preference and config method goes through here, so all of them throw until prefs is
     * set.
     */
    fun getPreferences(): SharedPreferences {
        return this.prefs
            ?: throw UninitializedPropertyAccessException("lateinit property prefs has not been initialized")
    }

    /**
     * Returns "en" when no language has been stored.
     */
    fun getSelectedLanguage(): String {
        val prefs = this.getPreferences()
        return prefs.getString("ARG_KEY_SELECTED_LANGUAGE", "en") ?: "en"
    }

    /**
     * Logs at info level under a fixed tag; subclasses may override.
     */
    open fun logInfo(message: String) {
        val tag = "FO_" + "VslTemplate4FirstOpenSDK"
        Log.i(tag, message)
    }

    /**
     * serializeNulls is off, so null fields are left out of the JSON. The result replaces
     * ARG_KEY_SYSTEM_CONFIG, which loadSystemConfig reads back.
     */
    fun saveSystemConfig(config: SystemConfig) {
        val prefs = getPreferences()
        val editor = prefs.edit()
        val gson = this.gson
            ?: throw UninitializedPropertyAccessException("lateinit property gson has not been initialized")
        val writer = java.io.StringWriter()
        try {
            val jw = JsonStreamWriter(writer)
            jw.serializeNulls = false
            gson.c(config, SystemConfig::class.java, jw)
        } catch (ioe: java.io.IOException) {
            throw com.google.gson.m_2(ioe)
        }
        val jsonString = writer.toString()
        editor.putString("ARG_KEY_SYSTEM_CONFIG", jsonString).apply()
    }

    /**
     * The loaded flag is set before the callback runs, so the callback already sees it.
     */
    open fun notifyReady(context: Context, launchIntent: Bundle?) {
        InterstitialAdManager.getInstance().loaded = true
        // With no finish callback, only the flag is set.
        this.finishCallback?.invoke(context, launchIntent)
    }

    /**
     * Used by registerFilterReceiver: a filter with no actions means no receiver is registered,
     * and null makes it throw.
     */
    abstract fun createIntentFilter(): IntentFilter?

    abstract fun getRequestCode(): Int

    abstract fun handleMissingPermissions(missingPermissions: List<String>?)

    abstract fun performSetup()

    /**
     * Called by requestPermissions on the chained instance held in secondary, in place of
     * reporting results here.
     */
    abstract fun refreshState()
}
