// Stand-in for Play Feature Delivery's local testing config: the default error code and the error codes by module.
package localtesting

class LocalTestingConfig(val defaultSplitInstallErrorCode: Int?, val splitInstallErrorCodeByModule: Map<String, Int>) {
    companion object {
        @JvmField
        val DEFAULT = LocalTestingConfig(null, emptyMap())
    }
}
