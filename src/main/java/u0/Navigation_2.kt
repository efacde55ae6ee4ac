package u0

import android.content.Context
import android.os.Bundle

// The app's own navigation types (obfuscated names), with the members its callbacks use.

/** A destination: id j, its parent graph, and b, which fills in the arguments it is opened with. */
open class A_2(@JvmField val j: Int) {
    @JvmField var parent: C_2? = null

    open fun b(args: Bundle?): Bundle? = args
}

/** A graph of destinations, opened at its start destination. */
open class C_2(id: Int) : A_2(id) {
    @JvmField val nodes = LinkedHashMap<Int, A_2>()
    @JvmField var startId: Int = 0

    fun add(node: A_2) {
        node.parent = this
        nodes[node.j] = node
    }
}

/** i steps from a destination to its parent graph. */
object b_2 {
    @JvmField
    val i: (A_2) -> A_2? = { it.parent }
}

/** A back-stack entry: its destination (c) and arguments (a()). */
class j_2(@JvmField val c: Any?, private val args: Bundle?) {
    fun a(): Bundle? = args
}

/** Navigation animations: enter g, exit h, pop-enter i, pop-exit j (-1 for none). */
class AnimOptions {
    @JvmField var g: Int = -1
    @JvmField var h: Int = -1
    @JvmField var i: Int = -1
    @JvmField var j: Int = -1
}

/** Options being built for one navigation: animations a, the destination to pop up to (d), inclusive (e). */
class J_2 {
    @JvmField val a = AnimOptions()
    @JvmField var d: Int = -1
    @JvmField var e: Boolean = false
}

/** Built navigation options. */
class I_2

/** A navigation controller: its context a, graph i(), current entry h(), lifecycle state j() and entry store o. */
open class E_2(@JvmField val a: Context?) {
    @JvmField var graph: C_2? = null
    @JvmField var current: j_2? = null
    @JvmField var o: Any? = null
    @JvmField var state: Any? = null

    fun i(): C_2 = graph ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")

    fun h(): j_2? = current

    fun j(): Any? = state
}

/** What a navigator works with: the controller (h). */
class NavigatorState(@JvmField val h: E_2)

/** Opens destinations of one kind: c navigates (giving the destination reached, or null), b gives its state. */
abstract class U_2 {
    abstract fun c(destination: A_2, args: Bundle?, options: I_2): A_2?

    abstract fun b(): NavigatorState
}
