// Stand-in for androidx.startup's StartupException (final there): an initializer failed.
package errors;

public class InitializationException extends RuntimeException {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
