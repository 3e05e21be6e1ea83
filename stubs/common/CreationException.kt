// Stand-in for the exception Gson throws when an instance can't be created without a constructor.
package common

class CreationException(cause: Throwable) : RuntimeException(cause)
