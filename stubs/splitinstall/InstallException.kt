// Stand-in name: Play Feature Delivery's SplitInstallException, which here is app.install.InstallException.
package splitinstall

typealias InstallException = app.install.InstallException
