package navigation

import android.content.Context

/** A place to navigate to: its id and the graph holding it. */
open class Destination(@JvmField val id: Int) {
    @JvmField var parent: DestinationGraph? = null

    override fun toString(): String = "Destination(0x${Integer.toHexString(id)})"

    companion object {
        @JvmField
        val companionFlag: Int = 0
    }
}

/** A destination that is a separate activity. */
class ActivityDestination(id: Int) : Destination(id)

/** A graph of destinations, opened at its start destination. */
open class DestinationGraph(id: Int, @JvmField var startId: Int) : Destination(id) {
    @JvmField val nodes = LinkedHashMap<Int, Destination>()

    fun add(node: Destination): DestinationGraph {
        node.parent = this
        nodes[node.id] = node
        return this
    }

    /** The node with the id in graph (or, when asked, in its parents); null when none has it. */
    fun findNode(id: Int, graph: DestinationGraph, searchParents: Boolean): Destination? {
        if (graph.id == id) return graph
        graph.nodes[id]?.let { return it }
        val parent = graph.parent
        return if (searchParents && parent != null) findNode(id, parent, true) else null
    }

    companion object {
        @JvmField
        val companionFlag: Int = 0
    }
}

/** How to navigate: single top, restore state, what to pop up to, and the four animations. */
class NavigationOptions(
    @JvmField val singleTop: Boolean,
    @JvmField val restoreState: Boolean,
    @JvmField val popUpTo: Int,
    @JvmField val popUpToInclusive: Boolean,
    @JvmField val popUpToSaveState: Boolean,
    @JvmField val enterAnim: Int,
    @JvmField val exitAnim: Int,
    @JvmField val popEnterAnim: Int,
    @JvmField val popExitAnim: Int
)

/** Moves between the destinations of a graph. */
open class NavigationController(@JvmField val context: Context?, private val graph: DestinationGraph) {
    private var current: Destination? = graph.findNode(graph.startId, graph, false)

    fun graph(): DestinationGraph = graph

    fun currentDestination(): Destination? = current

    /** Goes to the destination with the id, found from the current one's graph; unknown ids throw. */
    fun navigate(id: Int, options: NavigationOptions) {
        val from = current?.parent ?: graph
        current = from.findNode(id, from, true)
            ?: throw IllegalArgumentException("Navigation destination 0x${Integer.toHexString(id)} is unknown to this controller")
    }
}
