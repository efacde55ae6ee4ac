/*
 * Immutable holder of a context, ad unit id, settings callback and two flags.
 */
package app.request

import settings.DatabaseCallback

import android.content.Context

class AdConfig(val context: Context, val adUnitId: String?, val settings: DatabaseCallback?, val cacheEnabled: Boolean, val testMode: Boolean)
