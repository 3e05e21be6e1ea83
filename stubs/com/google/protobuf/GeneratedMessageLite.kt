// Stand-in for protobuf-lite's GeneratedMessageLite: only its Builder type, whose build() makes the
// message.
package com.google.protobuf

abstract class GeneratedMessageLite {
    abstract class Builder<M, B> {
        abstract fun build(): Any?
    }
}
