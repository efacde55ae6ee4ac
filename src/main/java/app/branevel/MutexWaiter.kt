package app.branevel

/** A coroutine waiting for a mutex, and the owner it locks it for. */
class MutexWaiter(@JvmField val owner: Any?)
