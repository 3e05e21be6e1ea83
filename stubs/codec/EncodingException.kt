// Stand-in for the Firebase encoders' EncodingException: a value that no encoder could write.
package codec

class EncodingException(message: String) : Exception(message)
