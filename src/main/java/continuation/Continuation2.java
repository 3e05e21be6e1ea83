package continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Kotlin's Continuation under the name the compiled coroutine bodies use; {@link #of} wraps one the
 * coroutine library hands in, passing its context and results straight through.
 */
public interface Continuation2 extends Continuation<Object> {

    static Continuation2 of(final Continuation<?> completion) {
        if (completion == null || completion instanceof Continuation2) {
            return (Continuation2) completion;
        }
        @SuppressWarnings("unchecked") final Continuation<Object> target = (Continuation<Object>) completion;
        return new Continuation2() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }
}
