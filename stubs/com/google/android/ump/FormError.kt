// Stand-in for Google UMP (User Messaging Platform) FormError: the error a consent step reports.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String?)
