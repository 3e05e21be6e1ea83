// Stand-in for the Facebook SDK's Profile: the signed-in user's id, names and links.
package com.facebook

import android.net.Uri

class Profile(
    val id: String?,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val name: String?,
    val linkUri: Uri?,
    val pictureUri: Uri?
)
