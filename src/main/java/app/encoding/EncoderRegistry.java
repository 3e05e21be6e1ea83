/*
 * Contract that maps a Class to a ValueEncoder; registerEncoder returns a registry, so
 * registrations can be chained.
 */
package app.encoding;

import app.encoders.ValueEncoder;

public interface EncoderRegistry {
    EncoderRegistry registerEncoder(Class type, ValueEncoder encoder);
}
