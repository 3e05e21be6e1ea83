// Stand-in for the Facebook SDK's access-token cache: the preferences the token is kept in.
package tokens

import android.content.SharedPreferences

class TokenCache {
    var sharedPreferences: SharedPreferences? = null
}
