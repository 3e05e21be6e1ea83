// Stand-in name: Play Feature Delivery's SplitInstallSessionState, which here is app.install.InstallSessionState.
package splitinstall

typealias SessionState = app.install.InstallSessionState
