package org.chromium.net

/** The app's own marker type for handlers that report network events (no members are called). */
interface c_2
