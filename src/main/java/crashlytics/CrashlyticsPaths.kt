package crashlytics

import java.io.File

/** Root of the crash-report files. */
class CrashlyticsPaths(@JvmField val rootDir: File?)
