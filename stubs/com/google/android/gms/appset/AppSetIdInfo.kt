// Stand-in for Play services' app set id result (Google Play services, not on this class path): the id and its scope.
package com.google.android.gms.appset

class AppSetIdInfo(val id: String, val scope: Int)
