package app.onboarding

import android.content.Context

/** The host whose context registers the config's receiver. */
class ReceiverHost(@JvmField val context: Context)
