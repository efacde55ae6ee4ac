/*
 * A short name for an untyped AndroidX SimpleArrayMap.
 */
package containers

typealias SimpleMap = androidx.collection.SimpleArrayMap<Any?, Any?>
