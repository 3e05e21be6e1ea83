// Stand-in for the reCAPTCHA Enterprise tasks client (sign-in service; a handle for one site key).
package com.google.android.recaptcha

class RecaptchaTasksClient(val siteKey: String)
