// Stand-in for Play Feature Delivery's split-install error summary (session error code and per-module codes).
package install

data class SplitInstallErrors(val errorCode: Int?, val splitInstallErrorCodeByModule: Map<*, *>)
