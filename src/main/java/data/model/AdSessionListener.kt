package data.model

/** Listener of an ad load: told when the load succeeds or fails. */
interface AdSessionListener {
    fun onSuccess(advertisement: Any?)

    fun onFailure(error: Throwable)
}
