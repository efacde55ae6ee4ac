package systemconfig

/** System-bar settings the first-open SDK stores as JSON (ARG_KEY_SYSTEM_CONFIG). */
class SystemConfig
