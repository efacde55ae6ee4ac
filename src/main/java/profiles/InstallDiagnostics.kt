package profiles

/** Told the profile installer's diagnostics and result. */
interface InstallDiagnostics {
    fun logCompressedDiagnostic()

    fun reportInstallResult(resultCode: Int, throwable: Any?)
}
