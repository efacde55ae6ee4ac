package adsdk

/** Progress, frame and state callbacks of an ad session. */
interface AdSessionListener {
    fun onProgressUpdate(delta: Int, weight: Float)
    fun onFrameChanged(delta: Int)
    fun onStateChanged(state: Int)
}
