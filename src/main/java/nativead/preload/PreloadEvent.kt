package nativead.preload

/** What a preload slot last reported (kept in PreloadSlot.stateFlow). */
sealed class PreloadEvent

/** The slot was (re)started with nothing requested. */
object StartEvent : PreloadEvent()

/** The initial state of a slot. */
object IdleEvent : PreloadEvent()

/** Every requested load of the slot has ended. */
object LoadingComplete : PreloadEvent()
