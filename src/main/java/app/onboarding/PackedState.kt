/*
 * Packs unrelated roles into one object whose three untyped slots, target, store and listener, are
 * filled by each constructor and read back by methods that cast them to the types that constructor
 * stored. Each method therefore works only on an instance built by the matching constructor, and
 * on any other its casts throw. kind is fixed per constructor and changes only toString, where 9
 * prints a deep-link request. Several methods also reuse listener as state: the task last taken,
 * the last reported network type or a cached TypedValue.
 */
package app.onboarding

import ad.view.bridge.AdMessage
import ad.view.bridge.AdParams
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import app.bridge.ModuleHandler
import compat.ContextColorHelper
import app.dispatch.PostingExecutor
import app.encoding.Encoder
import app.encoding.EncodingException
import app.encoding.ObjectEncoder
import app.encoding.stream.ObjectStreamWriter
import app.events.ChangeNotifier
import app.exec.ExecutorWrapper
import app.fonts.FontLoader
import logging.AdLogger
import app.options.OptionSet
import app.pipeline.PipelineOutput
import app.pipeline.PipelineStage
import app.prefs.AppPrefsHolder
import app.resources.DrawableLoader
import app.support.HolderContract
import app.tasks.QueuedTask
import app.text.StringBuilders
import androidx.lifecycle.viewmodel.CreationExtras as Extras
import androidx.lifecycle.viewmodel.MutableCreationExtras as MutableExtras
import kotlin.reflect.KClass
import app.widget.DrawableManager
import app.widget.FontCallback
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Multi-purpose holder; what [target], [store] and [listener] hold depends on [kind].
 */
class PackedState(val kind: Int) : HolderContract {

    /**
     * Kind 7, used by runNext: a deque of pending QueuedTask items and a pool with exactly one
     * core and maximum thread fed by an unbounded queue.
     */
    constructor() : this(7) {
        this.store = ArrayDeque<QueuedTask>()
        this.listener = null
        val queue = LinkedBlockingQueue<Runnable>()
        this.target = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue)
    }

    /**
     * Stores the values unchanged in target, store, listener order under the caller's kind; encode
     * expects two maps here and an optional ObjectEncoder third.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind) {
        this.target = first
        this.store = second
        this.listener = third
    }

    /**
     * Kind 5, used by getViewModel: the factory may be null as long as every requested model
     * already exists in the store.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory?, extras: Extras) : this(5) {
        this.target = store
        this.store = factory
        this.listener = extras
    }

    /**
     * Kind 1: store gets a Handler bound to the main thread's looper, listener a PostingExecutor
     * given this holder, and target wraps the service.
     */
    constructor(service: ExecutorService) : this(1) {
        this.store = Handler(Looper.getMainLooper())
        this.listener = PostingExecutor(this, 2)
        this.target = ExecutorWrapper(service)
    }

    constructor(layout: ConstraintLayout, list: RecyclerView, icon: AppCompatImageView, label: TextView) : this(13) {
        this.target = list
        this.store = icon
        this.listener = label
    }

    /**
     * Kind 9: any of the three intent values may be null, and toString then leaves that field out.
     */
    constructor(intent: Intent) : this(9) {
        val data: Uri? = intent.data
        val action: String? = intent.action
        val mimetype: String? = intent.type
        this.target = data
        this.store = action
        this.listener = mimetype
    }

    /**
     * Kind 4, read by the attribute getters and recycle; listener starts null and getFont fills
     * it.
     */
    constructor(context: Context, array: TypedArray) : this(4) {
        this.target = context
        this.store = array
    }

    constructor(context: Context, locationManager: LocationManager) : this(0) {
        this.listener = LocationSnapshot()
        this.target = context
        this.store = locationManager
    }

    /**
     * The order is reversed against the generic constructor: the stage goes to listener and the
     * output to target.
     */
    constructor(stage: PipelineStage, options: OptionSet, output: PipelineOutput) : this(12) {
        this.listener = stage
        this.store = options
        this.target = output
    }

    var target: Any? = null

    var store: Any? = null

    var listener: Any? = null

    companion object {

        @JvmField
        var instance: PackedState? = null

        @JvmStatic
        fun currentNetworkType(): String {
            // With no context the method returns none without touching the connectivity service.
            val context: Context? = com.facebook.appevents.i_2.a_5
            var networkType = "none"
            if (context != null) {
                try {
                    val systemService = context.applicationContext.getSystemService("connectivity") as ConnectivityManager?
                    val activeNetworkInfo: NetworkInfo? = if (systemService != null) systemService.activeNetworkInfo else null
                    if (activeNetworkInfo != null) {
                        val type: Int = activeNetworkInfo.type
                        // Type 1 maps to wifi, 0 or any value of 2 and above to cell, and negative
                        // types keep none, as does a missing active network.
                        if (type != 1) {
                            networkType = if (type == 0 || type >= 2) {
                                "cell"
                            } else {
                                "none"
                            }
                        } else {
                            networkType = "wifi"
                        }
                    }
                } catch (e: SecurityException) {
                    // A missing permission and any other failure are both logged and both return
                    // none; only the last log argument differs.
                    AdLogger.log(0, 0, StringBuilders.of("SecurityException - please ensure you added the ", "ACCESS_NETWORK_STATE permission: ").append(e.toString()).toString(), false)
                } catch (e: Exception) {
                    AdLogger.log(0, 0, StringBuilders.of("Exception occurred when retrieving activeNetworkInfo in ", "ADCNetwork.getConnectivityStatus(): ").append(e.toString()).toString(), true)
                }
            }
            return networkType
        }

        /**
         * The caller owns the returned TypedArray and must release it through recycle when done.
         */
        @JvmStatic
        fun obtainStyledAttributes(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int, defStyleRes: Int): PackedState {
            // The TypedArray is wrapped in a kind-4 holder, so recycle on that holder releases it.
            val obtainStyledAttributes: TypedArray = context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
            return PackedState(context, obtainStyledAttributes)
        }
    }

    fun runNext() {
        // poll returns null on an empty deque, and listener is overwritten either way: with tasks
        // A and B queued, the first call stores and submits A, the third call leaves listener null
        // and submits nothing.
        val pollFirst: QueuedTask? = (this.store as ArrayDeque<*>).poll() as QueuedTask?
        this.listener = pollFirst
        if (pollFirst != null) {
            pollFirst.executeOnExecutor(this.target as ThreadPoolExecutor)
        }
    }

    fun notifyNetworkChange() {
        val networkType = currentNetworkType()
        // listener holds the last reported type, so the first call after it is null always sends;
        // going from wifi to cell sends one message and stores cell, and a repeat of cell sends
        // nothing.
        if (networkType != this.listener as String?) {
            this.listener = networkType
            val params = AdParams()
            com.facebook.appevents.m_2.g(params, "network_type", networkType)
            val message = AdMessage(1, "Network.on_status_change", params)
            message.send()
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    fun encode(value: Any?, stream: ByteArrayOutputStream) {
        // target maps a runtime class to its encoder, and it is passed with store and the optional
        // listener encoder into the writer.
        val encoders = this.target as Map<Any?, Any?>
        val writer = ObjectStreamWriter(stream, encoders, this.store as Map<Any?, Any?>, this.listener as ObjectEncoder?)
        if (value != null) {
            // The lookup uses the exact runtime class, so a subclass without its own entry raises
            // EncodingException; a null value skips encoding entirely.
            val encoder: Encoder? = encoders[value.javaClass] as ObjectEncoder?
            if (encoder == null) {
                throw EncodingException("No encoder for " + value.javaClass)
            }
            encoder.encode(value, writer)
        }
    }

    fun getColorStateList(index: Int): ColorStateList? {
        val array = this.store as TypedArray
        // A resource reference goes through ContextColorHelper first; a literal color has resource
        // id 0 and, like a null helper result, falls back to the array's own lookup.
        return if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                val context = this.target as Context
                val colorStateList = ContextColorHelper.getColorStateList(context, resourceId)
                if (colorStateList != null) {
                    colorStateList
                } else {
                    array.getColorStateList(index)
                }
            } else array.getColorStateList(index)
        } else array.getColorStateList(index)
    }

    fun getDrawable(index: Int): Drawable? {
        val array = this.store as TypedArray
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                // Only a non-zero resource id goes through DrawableLoader; anything else uses the
                // array's own getDrawable.
                return DrawableLoader.getDrawableForResource(this.target as Context, resourceId)
            }
        }
        return array.getDrawable(index)
    }

    /**
     * Unlike getDrawable this has no fallback, so an attribute without a resource id, such as a
     * raw color, yields null.
     */
    fun getDrawableCompat(index: Int): Drawable? {
        var drawable: Drawable? = null
        val array = this.store as TypedArray
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                val drawableManager = DrawableManager.get()
                val context = this.target as Context
                // Locking the shared manager serializes this load with any other code synchronized
                // on the same instance.
                synchronized(drawableManager) {
                    drawable = drawableManager.resourceManager.loadDrawable(context, true, resourceId)
                }
            }
        }
        return drawable
    }

    fun getFont(index: Int, style: Int, callback: FontCallback?): Typeface? {
        val array = this.store as TypedArray
        val resourceId = array.getResourceId(index, 0)
        var typeface: Typeface? = null
        // Returning here before the cache check means an attribute without a font resource never
        // allocates the TypedValue.
        if (resourceId == 0) {
            return null
        }
        // One TypedValue is created on first use and kept in listener, so later calls on this
        // holder reuse it.
        if (this.listener as TypedValue? == null) {
            this.listener = TypedValue()
        }
        val typedValue = this.listener as TypedValue
        val context = this.target as Context
        // A restricted context skips loading and the method returns null.
        if (!context.isRestricted) {
            typeface = FontLoader.loadFont(context, resourceId, typedValue, style, callback, true, false)
        }
        return typeface
    }

    fun getViewModel(modelClass: KClass<out ViewModel>, key: String): ViewModel {
        val viewModels = this.target as ViewModelStore
        val viewModel = viewModels[key]
        // A null or differently typed entry under key fails isInstance and leads to creating a new
        // model.
        val isInstance = modelClass.isInstance(viewModel)
        val factory = this.store as ViewModelProvider.Factory?
        if (isInstance) {
            // An OnRequeryFactory is given the reused model before it is returned.
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            return viewModel as ViewModel
        }
        // The extras are copied before the key is added, so the stored defaults in listener stay
        // unchanged between calls.
        val extras = MutableExtras(this.listener as Extras)
        extras[ViewModelProvider.VIEW_MODEL_KEY] = key
        // A null factory only throws here, when creation is actually needed.
        val viewModelFactory = factory!!
        // Fall back to the older factory methods when the newer one is not implemented
        val created: ViewModel = try {
            viewModelFactory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                viewModelFactory.create(modelClass.java, extras)
            } catch (e1: AbstractMethodError) {
                viewModelFactory.create(modelClass.java)
            }
        }
        // If a model was already stored under key, the store clears the one replaced.
        viewModels.put(key, created)
        return created
    }

    @Suppress("UNCHECKED_CAST")
    fun putValue(key: String, value: String, data: Any?) {
        ((this.listener as AppPrefsHolder).values as HashMap<String, String>)[key] = value
        val handler = this.store as ModuleHandler?
        if (handler != null) {
            (handler.target as ConcurrentHashMap<String, Any?>)[key] = data
        }
        (this.target as ChangeNotifier).notifyChanged()
    }

    /**
     * After this call the TypedArray getters above must not be used on this holder.
     */
    fun recycle() {
        (this.store as TypedArray).recycle()
    }

    override fun toString(): String {
        return when (this.kind) {
            9 -> {
                return java.lang.StringBuilder("NavDeepLinkRequest{").run {
                    val request = this@PackedState

                    if (request.target != null) {
                        append(" uri=")
                        append((request.target as Uri?).toString())
                    }
                    if (request.store != null) {
                        append(" action=")
                        append(request.store as String?)
                    }
                    if (request.listener != null) {
                        append(" mimetype=")
                        append(request.listener as String?)
                    }
                    append(" }")
                    toString()
                }
            }
            else -> super.toString()
        }
    }
}
