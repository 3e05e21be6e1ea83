// Stand-in name for androidx.startup's StartupException (an initializer failed).
package errors;

public class InitializationException extends androidx.startup.StartupException {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
