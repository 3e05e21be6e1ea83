// Stand-in name: Play Feature Delivery's SplitInstallManager, which here is the app.install.InstallManager stand-in.
package I8

typealias b_2 = app.install.InstallManager
