// Stand-in for Firebase Auth's FirebaseAuthException (message only).
package auth

class AuthException(message: String) : Exception(message)
