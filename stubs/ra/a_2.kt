// Stand-in for ML Kit's MlKitException.
package ra

class a_2(message: String) : Exception(message)
