/*
 * Routes many unrelated callbacks, loaders and SQLite helpers through one object whose stored
 * target each method casts to the concrete type it needs. A caller must therefore build the
 * handler with a target matching the methods it will call. The type code only matters where a
 * method branches on it: onAdLoaded, createLoader and the Int constructor. The database helpers
 * form a chain: migrateTable reads the live schema through queryRows, compares it with a
 * TableDefinition, and then either rebuilds the table with createTable and createIndex or only
 * reconciles indexes. The launch callback reads a server reply into the launch manager, then
 * either disables the engine, keeps a matching controller, or queues a controller download.
 */
package app.ads.support

import adcache.AdCache
import adconfig.AdConfigManager
import adevents.AdEventListener
import adevents.AdKey
import ad.view.bridge.AdContainerInfo
import adsdk.AdEngineHelper
import ad.view.bridge.AdMessage
import ad.view.bridge.AdUtils
import ad.view.bridge.AdView2
import ad.view.bridge.Callback
import ad.view.bridge.ColumnDefinition
import ad.view.bridge.ColumnInfo
import ad.view.bridge.DatabaseConfig
import ad.view.bridge.ControllerState
import ad.view.bridge.IndexDefinition
import ad.view.bridge.AdParams as JsonParams
import ad.view.bridge.MessageQueue
import ad.view.bridge.ModuleCallback
import ad.view.bridge.MultiDispatcher
import ad.view.bridge.RequestTask
import ad.view.bridge.ControllerStarter
import ad.view.bridge.TableDefinition
import ad.view.bridge.Toggle
import android.content.ContentResolver
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import binding.ReceiveChatBinding
import com.bumptech.glide.load.data.a_2
import com.bumptech.glide.load.data.e_2
import com.bumptech.glide.load.data.j_2
import com.facebook.appevents.i_2
import com.facebook.appevents.m_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import consent.ConsentListener
import coroutines.ContinuationHolder
import imagestate.ImageState
import java.io.File
import java.io.InputStream
import java.util.ArrayList
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Objects
import listeners.AdListenerHolder
import loaders.AssetLoader
import loaders.ByteSource
import loaders.DataFetcher
import loaders.DataFetcherFactory
import loaders.LoaderHook
import loaders.LoaderRegistry
import loaders.ModelCache
import loaders.StreamLoaderFactory
import logging.AdLogger
import media.MediaAdSession
import app.popup.ActionListener
import app.popup.MenuBuilder
import app.popup.MenuPopupItem
import models.DataLoader
import models.ModelData
import models.ResourceHolder
import org.json.JSONException
import org.json.JSONObject
import paths.EngineJobFactory
import pool.ImageKeyHolder
import prefs.CurrentTimeProvider
import presenter.ActionHandler
import presenter.MenuPresenter
import primaryads.AdCallbackA
import reporting.ViewReporter
import result.ResultKt
import secondaryads.AdCallbackB
import textinput.LayoutFactory
import textinput.TextWatcher
import tracking.ViewTracker
import transform.CacheDurationTransform
import viewinfo.EmptyInfoFactory
import viewtree.ViewCollector
import viewtree.ViewVisitor
import windows.WindowRegistry

/**
 * The target is cast at call time, not at construction, so a wrong pairing of constructor and
 * method fails with ClassCastException on first use; type is read only by onAdLoaded, createLoader
 * and the Int constructor.
 */
class ClientHandler(@JvmField val target: Any?, @JvmField val type: Int)
    : Callback, ModuleCallback, ViewVisitor, ActionListener, ActionHandler,
    ViewTracker, AdEventListener, ConsentListener, DataFetcherFactory,
    LoaderHook, ByteSource, OnCompleteListener<Any?> {

    /**
     * The EditText is wrapped into a binding that also installs a text watcher and the shared
     * editable factory; no method in this class has a dedicated branch for type 1.
     */
    constructor(editText: EditText) : this(createEditTextBinding(editText), 1)
    /**
     * Only the RecyclerView is kept as target; the ConstraintLayout argument is not stored.
     */
    constructor(layout: ConstraintLayout, recyclerView: RecyclerView) : this(recyclerView, 17)
    /**
     * The SQLite helpers below need this form, since they cast target to SQLiteDatabase; the
     * config argument is not stored.
     */
    constructor(database: SQLiteDatabase, config: DatabaseConfig) : this(database, 6)

    // Type 19 holds a model cache; every other type collects log text.
    constructor(type: Int) : this(if (type == 19) ModelCache(500L) else StringBuilder(), type)

    /** The binding view of the (ConstraintLayout, RecyclerView) constructor: its RecyclerView. */
    val list: Any? get() = target

    /**
     * The view argument is ignored; every call builds a new info object from four zeros.
     */
    override fun getViewInfo(view: View): JSONObject {
        return EmptyInfoFactory.create(0, 0, 0, 0)
    }

    /**
     * A popup submenu closing calls close(false) on the root menu of its parent. The event is then
     * forwarded with the original arguments to the presenter's callback, if one is set.
     */
    override fun onMenuClosed(menu: MenuBuilder, closeAll: Boolean) {
        if (menu is MenuPopupItem) {
            val rootMenu = menu.parentMenu.getRootMenu()
            rootMenu.close(false)
        }
        (target as MenuPresenter).callback?.onMenuClosed(menu, closeAll)
    }

    /**
     * Each factory field is cast to its expected type, so a factory holding a differently typed
     * field throws here instead of producing a ModelData.
     */
    override fun buildParams(): Any {
        val factory = target as EngineJobFactory
        val first = factory.firstState as ImageState
        val resourceHolder = factory.resourceHolder as ResourceHolder
        val dataLoader = factory.dataLoader as DataLoader
        val second = factory.secondState as ImageState
        val third = factory.thirdState as ImageState
        val fourth = factory.fourthState as ImageState
        val keyHolder = factory.keyHolder as ImageKeyHolder
        return ModelData(first, second, third, fourth, resourceHolder, dataLoader, keyHolder)
    }

    /**
     * Table names are read from sqlite_master in alphabetical order. Entries starting with
     * android_ or sqlite_ are then removed, since those are tables the platform and SQLite create
     * for themselves.
     */
    fun getTableNames(): ArrayList<String> {
        val query = "SELECT name FROM sqlite_master  WHERE type='table' ORDER BY name"
        val obj = target as SQLiteDatabase

        val cursor = obj.rawQuery(query, null)
        val names = ArrayList<String>()

        cursor?.let {
            if (it.moveToFirst()) {
                do {
                    names.add(it.getString(0))
                } while (it.moveToNext())
            }
        }
        cursor.close()

        // Walking from the end lets removeAt shift later elements without skipping the next
        // candidate.
        var i = names.size - 1
        while (i >= 0) {
            val name = names.get(i)
            if (name.startsWith("android_") || name.startsWith("sqlite_")) {
                names.removeAt(i)
            }
            i--
        }

        return names
    }

    /**
     * A failed request goes straight to handleLaunchFailure. A successful one stores the
     * controller url, sha1 and status on the launcher, then decides between disabling, reusing the
     * loaded controller or downloading a new one.
     */
    override fun onMessage(request: RequestTask, message: AdMessage, map: Map<*, *>) {
        val holder = target as ControllerStarter
        holder.launchManager.let { launcher ->
            if (request.success) {
                // The reply text is parsed into a params object, and the m_2 helpers are then
                // applied to it; the data-directory path passed to w is the same file deleted
                // below if reading the controller fields fails.
                val response = m_2.c(request.response, "Parsing launch response")
                launcher.getEnvironment()
                m_2.g(response, "sdkVersion", "4.8.0")
                m_2.w(response, "${launcher.paths.dataDirectory}" + "026ae9c9824b3e483fa6c71fa88f57ae27816141")

                try {
                    val controller = response.getObject("controller")
                    launcher.controllerUrl = controller.getString("url")
                    launcher.controllerSha1 = controller.getString("sha1")
                    launcher.status = response.getString("status")
                    launcher.handleLaunchResponse(response)
                    // The pending queue is checked under its own lock and flushed only when it is
                    // non-empty.
                    val hasPending = synchronized(MessageQueue.pending) { MessageQueue.pending.size != 0 }
                    if (hasPending) {
                        MessageQueue.flush()
                    }
                } catch (e: Exception) {
                    // Any missing field or handler error lands here and only removes that file;
                    // the status and url checks below still run.
                    try {
                        File("${launcher.paths.dataDirectory}" + "026ae9c9824b3e483fa6c71fa88f57ae27816141").delete()
                    } catch (e2: Exception) {
                    }
                }

                // A disable status wins unless forceController is set. The second data-directory
                // file is deleted and the engine disabled, then control falls through to the
                // controllerReady check below.
                if (launcher.status == "disable" && !ControllerState.forceController) {
                    try {
                        File("${launcher.paths.dataDirectory}" + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5").delete()
                    } catch (e3: Exception) {
                    }
                    i_2.e().getLog().
                    log(0, 1,
                        "Launch server response with disabled status. Disabling AdColony until next launch.", true
                    )
                    AdEngineHelper.disable()
                } else if (launcher.controllerUrl != "" && launcher.status != "" || ControllerState.forceController) {
                    // If a controller is already loaded and the stored response names the same
                    // sha1, only the response is replaced and no download happens.
                    if (launcher.controllerReady) {
                        val launchResponse: JsonParams? = launcher.launchResponse
                        if (launchResponse != null &&
                            launchResponse.getObject("controller").getString("sha1") == response.getObject("controller").getString("sha1")
                        ) {
                            launcher.launchResponse = response
                            return
                        }
                        AdLogger.log(
                            0,
                            1,
                            "Controller sha1 does not match, downloading new controller.",
                            true
                        )
                    }
                    // Otherwise the controller is fetched from controllerUrl into the second
                    // data-directory file through the network queue, with a MultiDispatcher on the
                    // launcher as the handler. The new response is stored before returning.
                    val downloadParams = JsonParams()
                    m_2.g(downloadParams, "url", launcher.controllerUrl)
                    m_2.g(downloadParams, "filepath", "${launcher.paths.dataDirectory}" + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5")
                    launcher.networkQueue.enqueue(RequestTask(AdMessage(
                        0,
                        "WebServices.download",
                        downloadParams
                    ), MultiDispatcher(launcher, 0)))
                    launcher.launchResponse = response
                    return
                } else {
                    AdLogger.log(
                        0,
                        0,
                        "Missing controller status or URL. Disabling AdColony until next launch.",
                        true
                    )
                }
                // This point is reached after a disable or a missing url or status; the launcher
                // shuts down only if no controller is ready yet.
                if (!launcher.controllerReady) {
                    i_2.e().getLog().log(0, 0,
                        "Incomplete or disabled launch server response. Disabling AdColony until next launch.", false)
                    launcher.shutDown()
                }
                return
            }
            launcher.handleLaunchFailure()
        }
    }

    /**
     * The text collected so far in the StringBuilder target is logged at the toggle's value, with
     * the toggle's enabled flag passed as the last argument.
     */
    fun logEntry(toggle: Toggle) {
        val msg = (target as StringBuilder).toString()
        i_2.e().getLog().log(0, toggle.value, msg, toggle.enabled)
    }

    /**
     * A main-frame request is opened in an external VIEW intent. The method returns false when the
     * module is not initialized or the request is null or not main-frame, and true otherwise, even
     * when no URL is found.
     */
    fun handleRedirect(request: WebResourceRequest?): Boolean {
        val adView = target as AdView2
        if (!adView.getModuleInitialized() || request == null || !request.isForMainFrame()) {
            return false
        }
        var uri: android.net.Uri? = null
        // A redirect URL resolved from the ad view takes precedence over the request's own URL.
        val redirectUrl: String? = AdView2.resolveRedirectUrl(adView)
        if (redirectUrl != null) {
            uri = android.net.Uri.parse(redirectUrl)
        }
        if (uri == null) {
            uri = request.url
        }
        if (uri != null) {
            AdUtils.launchIntent(Intent("android.intent.action.VIEW", uri), false)
            // After launching the intent, a redirect_detected message goes to the parent
            // container, or to id 0 when there is none, and the session is reported and closed
            // through AdConfigManager.
            val jsonParams = JsonParams()
            m_2.g(jsonParams, "url", uri.toString())
            m_2.g(jsonParams, "ad_session_id", adView.getAdSessionId())
            val parentContainer: AdContainerInfo? = adView.getParentContainer()
            (parentContainer?.containerId ?: 0).let { containerId ->
                AdMessage(containerId, "WebView.redirect_detected", jsonParams).send()
            }
            i_2.e().getAdViewRegistry()
            val adSessionId = adView.getAdSessionId()
            AdConfigManager.notifyRedirect(adSessionId)
            AdConfigManager.closeSession(adView.getAdSessionId())
        } else {
            val sb = StringBuilder()
            sb.append("")
            sb.append("shouldOverrideUrlLoading called with null request url, with ad id: " + adView.getAdId())
            AdLogger.log(0, 0, sb.toString(), true)
        }
        return true
    }

    /**
     * Builds and runs CREATE TABLE name (col type [DEFAULT v], ...). For example, a Boolean true
     * default becomes DEFAULT 1, a String abc becomes DEFAULT 'abc', and an Int 5 becomes DEFAULT
     * 5.
     */
    fun createTable(table: TableDefinition) {
        val builder = StringBuilder()
        builder.append("CREATE TABLE ")
        builder.append(table.name).append(" (")

        var index: Int = 0
        while (index < table.columns.size) {
            val column = table.columns[index] as ColumnDefinition
            builder.append(column.name)
            builder.append(" ").append(column.type)
            val obj = column.defaultValue
            if (obj != null) {
                if (obj is Boolean) {
                    val str: String = if (obj != false) "1" else "0"
                    builder.append(" DEFAULT ").append(str)
                } else {
                    if (obj is String) {
                        val str2: String = "'" + obj + "'"
                        builder.append(" DEFAULT ").append(str2)
                    } else {
                        val str: String = obj.toString()
                        builder.append(" DEFAULT ").append(str)
                    }
                }
            }
            // A comma goes between columns but not after the last one; with zero columns the
            // statement ends as name ().
            if (index < table.columns.size - 1) {
                builder.append(", ")
            }
            index += 1
        }
        builder.append(")")
        val str = builder.toString()
        (target as SQLiteDatabase).execSQL(str)
    }

    /**
     * Every row is copied into a String array sized to the cursor's column count and read with
     * getString, so numbers come back as text.
     */
    fun queryRows(sql: String): ArrayList<Array<String?>> {
        val obj = target as SQLiteDatabase

        val cursor = obj.rawQuery(sql, null)
        val arrayList: ArrayList<Array<String?>> = ArrayList<Array<String?>>()

        cursor?.let {
            if (it.moveToFirst()) {
                do {
                    val strArr = arrayOfNulls<String>(it.columnCount)
                    for (i in 0 until it.columnCount) {
                        strArr[i] = it.getString(i)
                    }
                    arrayList.add(strArr)
                } while (it.moveToNext())
            }
        }
        cursor.close()
        return arrayList
    }

    /**
     * Selecting the presenter's own top menu is refused. For any other menu, which must be a
     * MenuPopupItem, the item id is recorded as the open submenu before the callback decides; with
     * no callback the result is false.
     */
    override fun onSubMenuSelected(menu: MenuBuilder): Boolean {
        val presenter = target as MenuPresenter
        if (menu === presenter.menu) {
            return false
        }
        presenter.openSubMenuId = (menu as MenuPopupItem).item.id
        return presenter.callback?.onSubMenuSelected(menu) ?: false
    }

    /**
     * Settings version 3 uses CacheDurationTransform(15); any other version logs an error and uses
     * AdConfigManager(14). The chosen transform builds the settings from the target clock and the
     * JSON, and a missing or non-integer settings_version throws JSONException.
     */
    @Throws(JSONException::class)
    fun parseSettings(obj: JSONObject): AdSettings {
        val version = obj.getInt("settings_version")
        val transform: AdTransform = when (version) {
            3 -> CacheDurationTransform(15)
            else -> {
                Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null)
                AdConfigManager(14)
            }
        }
        return transform.buildSettings(target as CurrentTimeProvider, obj)
    }

    /**
     * The columns are joined with a comma and a space. For index ix on table t with columns a and
     * b, this runs CREATE INDEX ix ON t(a, b).
     */
    fun createIndex(index: IndexDefinition, tableName: String) {
        val join: String = TextUtils.join(", ", index.columns)
        val builder = StringBuilder()

        val sCREATE_INDEX: String = "CREATE INDEX "
        val sCLOSE_PAREN: String = ")"
        val sON: String = " ON "
        val sOPEN_PAREN: String = "("

        builder.append(sCREATE_INDEX)
        builder.append(index.name)
        builder.append(sON)
        builder.append(tableName)
        builder.append(sOPEN_PAREN)
        builder.append(join)
        builder.append(sCLOSE_PAREN)
        val s2 = builder.toString()
        (target as SQLiteDatabase).execSQL(s2)
    }

    /**
     * Collects the distinct root views of registered sessions that are attached, shown and not
     * under a zero-alpha view, sorted by z. Each one is reported to the collector with target as
     * the visitor; the view and topLevel arguments are unused.
     */
    override fun collectVisibleViews(view: View, obj: JSONObject, collector: ViewCollector, topLevel: Boolean, childFlag: Boolean) {
        val arrayList = ArrayList<View>()
        val registry = WindowRegistry.instance
        if (registry != null) {
            @Suppress("UNCHECKED_CAST")
            val rootViewsWithShadow = Collections.unmodifiableCollection(registry.sessions) as Collection<MediaAdSession>
            // The identity map acts as a set of roots already taken, so sessions sharing one
            // window root report it only once.
            val identityHashMap = IdentityHashMap<View, View>(((rootViewsWithShadow.size * 2) + 3))
            for (activeRootViewsWithShadow1 in rootViewsWithShadow) {
                val rootView = activeRootViewsWithShadow1.viewRef.get() as View? ?: continue
                if (!rootView.isAttachedToWindow || !rootView.isShown) {
                    continue
                }
                // Skip views that sit under a fully transparent ancestor.
                var view2: View? = rootView
                while (view2 != null) {
                    if (view2.alpha == 0.0f) {
                        break
                    }
                    val parent = view2.parent
                    view2 = if (parent is View) parent else null
                }
                // view2 is non-null only when the loop stopped on a zero-alpha view, which may be
                // the root view itself.
                if (view2 != null) {
                    continue
                }
                val rootView2 = rootView.rootView
                if (rootView2 == null || identityHashMap.containsKey(rootView2)) {
                    continue
                }
                identityHashMap[rootView2] = rootView2
                // This is an insertion sort by z, where a new root goes after every view with
                // equal or lower z, so ties keep arrival order. With roots at z 0 and 2 already
                // listed, a root at z 1 lands between them.
                val rootZ = rootView2.z
                var i = arrayList.size
                while (i > 0 && arrayList[i - 1].z > rootZ) {
                    i--
                }
                arrayList.add(i, rootView2)
            }
        }
        for (child in arrayList) {
            (collector as ViewReporter).report(child, target as ViewVisitor, obj, childFlag)
        }
    }

    /**
     * The holder's loaded ad is stored in the cache map under the ad key. Type 13 expects an
     * AdCallbackA and every other type an AdCallbackB, so the cast fails if the holder carries the
     * other kind.
     */
    override fun onAdLoaded() {
        when (type) {
            13 -> {
                val holder = target as AdListenerHolder
                val cache = holder.cache as AdCache
                val key = (holder.adKey as AdKey).key
                (holder.loadedAd as AdCallbackA).let {
                    cache.ads[key] = it
                }
            }
            else -> {
                val holder = target as AdListenerHolder
                val cache = holder.cache as AdCache
                val key = (holder.adKey as AdKey).key
                (holder.loadedAd as AdCallbackB).let {
                    cache.ads[key] = it
                }
            }
        }
    }

    /**
     * Bridges a finished Task to a continuation. The exception is checked first, so a task with an
     * exception always resumes with a failure; otherwise cancellation calls cancel(null) and
     * success resumes with the result.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        val continuation = target as ContinuationHolder
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
                return
            } else {
                continuation.resumeWith(task.result)
                return
            }
        }
        val failure = ResultKt.createFailure(exception)
        continuation.resumeWith(failure)
    }

    /**
     * Type 18 wraps target as an AssetManager with this handler as its source, type 20 wraps
     * target as Resources with the registry's Uri-to-InputStream loader, and any other type
     * returns a StreamLoaderFactory built on this handler.
     */
    override fun createLoader(registry: LoaderRegistry): DataFetcher<*>? {
        return when (type) {
            18 -> AssetLoader(0, target as AssetManager, this)
            20 -> AssetLoader(target as Resources, registry.build(android.net.Uri::class.java, InputStream::class.java))
            else -> StreamLoaderFactory(this)
        }
    }

    /**
     * Requires target to be a ContentResolver.
     */
    override fun createUriFetcher(uri: Uri): e_2<InputStream> {
        return a_2(target as ContentResolver, uri, 1)
    }

    /**
     * Unlike createUriFetcher, this ignores target and uses the AssetManager passed in.
     */
    override fun createAssetFetcher(manager: AssetManager, path: String): e_2<InputStream> {
        return j_2(manager, path, 1)
    }

    fun migrateTable(table: TableDefinition) {
        val list: ArrayList<ColumnInfo> = ArrayList<ColumnInfo>()
        val str = table.name
        val obj = "PRAGMA table_info($str)"
        for (strArr in queryRows(obj)) {
            val columnInfo: ColumnInfo?
            if (strArr.size < 5) {
                columnInfo = null
            } else {
                columnInfo = ColumnInfo(strArr)
            }
            columnInfo?.let {
                list.add(it)
            }
        }

        // Collects the names of defined columns that already exist; only these are copied into a
        // rebuilt table.
        val list2 = ArrayList<String>()

        // The table is rebuilt when a column is missing, changed or no longer declared.
        var i = false
        // Each matched live column is removed from list, so anything left after the loop is a
        // column with no definition. A defined column whose type or default differs still has its
        // name kept for the copy.
        for (column in table.columns as ArrayList<ColumnDefinition>) {
            var i2 = list.size - 1
            var found = false
            var same = false
            while (i2 >= 0) {
                val existing = list.get(i2)
                if (!Objects.equals(existing.name, column.name)) {
                    i2--
                    continue
                }
                list2.add(column.name)
                same = Objects.equals(existing.name, column.name) &&
                    Objects.equals(existing.type, column.type) &&
                    Objects.equals(existing.defaultValue, column.defaultValue)
                list.removeAt(i2)
                found = true
                break
            }
            if (!found || !same) {
                i = true
            }
        }
        if (list.size > 0) {
            i = true
        }

        val database = target as SQLiteDatabase
        val list3 = table.indexes
        if (i) {

            // The old table is renamed to manager_tmp_table, the new table is created, the shared
            // columns are copied, and the temp table is dropped. Every defined index is then
            // recreated, since indexes follow the renamed table and are dropped with it.
            var str3 = "ALTER TABLE ${str} RENAME TO manager_tmp_table"
            database.execSQL(str3)
            createTable(table)
            val strJoin = TextUtils.join(", ", list2)
            str3 =
                "INSERT INTO ${str} (${strJoin}) SELECT ${strJoin} FROM manager_tmp_table"
            database.execSQL(str3)
            str3 = "DROP TABLE manager_tmp_table"
            database.execSQL(str3)
            for (index in list3 as ArrayList<IndexDefinition>) {
                createIndex(index, str)
            }
        } else {
            val list4: MutableList<Array<String?>> =
                queryRows("PRAGMA index_list(${str})")
            val list5 = ArrayList<String?>()
            for (strArr2 in list4) {
                if (strArr2.size >= 3) {
                    list5.add(strArr2[1])
                }
            }
            for (index in list3 as ArrayList<IndexDefinition>) {
                val contains = list5.contains(index.name)
                val indexName = index.name
                if (contains) {
                    val rMutableList: List<Array<String?>> =
                        queryRows("PRAGMA index_info(${indexName})")
                    val b2 = index.columns
                    var i2: Boolean
                    if (b2.size == rMutableList.size) {
                        i2 = false
                        for (i3 in b2.indices) {
                            val isEqual: Boolean = Objects.equals(
                                b2[i3],
                                rMutableList[i3][2]
                            )
                            if (!isEqual) {
                                i2 = true
                            }
                        }
                    } else {
                        i2 = true
                    }

                    if (i2) {
                        database.execSQL("DROP INDEX $indexName")
                        createIndex(index, str)
                    }
                } else {
                    createIndex(index, str)
                }
                // Removing each defined name leaves list5 holding only indexes with no definition,
                // and those are dropped next.
                list5.remove(indexName)
            }
            for (str4 in list5) {
                database.execSQL("DROP INDEX $str4")
            }
        }
    }

    companion object {
        /**
         * Builds the binding for the EditText constructor: it attaches a TextWatcher and installs
         * one shared editable factory, created on first use.
         */
        private fun createEditTextBinding(editText: EditText): ReceiveChatBinding {
            m_2.q(editText, "editText cannot be null")
            val binding = ReceiveChatBinding()
            binding.editText = editText
            val watcher = TextWatcher(editText)
            binding.textWatcher = watcher
            editText.addTextChangedListener(watcher)
            // Creation is double-checked under LayoutFactory.lock, so concurrent callers create
            // only one factory; the inner check catches a factory set while a caller waited for
            // the lock.
            if (LayoutFactory.instance == null) {
                synchronized(LayoutFactory.lock) {
                    if (LayoutFactory.instance == null) {
                        val factory = LayoutFactory()
                        // The platform's DynamicLayout ChangeWatcher class is loaded without being
                        // initialized. If the lookup throws, watcherClass is left unchanged and
                        // the factory is still installed.
                        try {
                            LayoutFactory.watcherClass = Class.forName(
                                "android.text.DynamicLayout\$ChangeWatcher", false,
                                LayoutFactory::class.java.classLoader
                            )
                        } catch (e: Throwable) {
                        }
                        LayoutFactory.instance = factory
                    }
                }
            }
            editText.setEditableFactory(LayoutFactory.instance)
            return binding
        }
    }
}
