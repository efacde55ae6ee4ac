/*
 * Exposes a factory lambda that builds a new RemoteConfigClient on each call.
 */
package services

import remoteconfig.RemoteConfigClient

object ServiceKeys {
    @JvmField
    val remoteConfigProvider: () -> RemoteConfigClient = { RemoteConfigClient() }
}
