/*
 * Pairs a mutex with an optional, replaceable subscriber; equality compares both.
 */
package app.session

import kotlinx.coroutines.sync.Mutex

import subscriber.Subscriber

data class Dependency(val mutex: Mutex, var subscriber: Subscriber? = null)
