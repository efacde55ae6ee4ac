package util

import navigation.Destination

object Destinations {
    /** Whether the destination, or a graph holding it, has the id. */
    @JvmStatic
    fun matchDestination(destination: Destination, id: Int): Boolean =
        generateSequence(destination) { it.parent }.any { it.id == id }
}
