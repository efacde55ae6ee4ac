package navgraph

import navigation.Destination
import navigation.DestinationGraph

object GraphSearch {
    /** The graph's start destination, following nested graphs to their own start. */
    @JvmStatic
    fun findStartDestination(graph: DestinationGraph): Destination {
        var node: Destination = graph
        while (node is DestinationGraph) {
            node = node.nodes[node.startId] ?: break
        }
        return node
    }
}
