// Stand-in for firebase-encoders' ObjectEncoder: an encoder registered for a type (no members are called).
package app.encoders;

public interface ValueEncoder {
}
