// Stand-in for Play Feature Delivery's split-install exception.
package app.install

class InstallException(val errorCode: Int) : Exception("Split install error: $errorCode")
