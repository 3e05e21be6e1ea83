package suspend;

import continuation.Continuation2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Base of the compiled suspend lambdas (a block passed to launch): Kotlin's own SuspendLambda, whose
 * create() is routed to the subclass's create(Object, Continuation2).
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Continuation2 {

    public SuspendLambda(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    public abstract Continuation2 create(Object value, Continuation2 completion);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) create(value, Continuation2.of(completion));
    }
}
