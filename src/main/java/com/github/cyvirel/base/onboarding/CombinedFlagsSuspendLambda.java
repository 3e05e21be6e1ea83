/*
 * Wraps a three-flag test as a suspend function. invoke unboxes the three Boolean arguments,
 * builds a fresh instance around the completion, copies the flags into it and runs its body at
 * once. That body returns the Boolean result without suspending.
 */
package com.github.cyvirel.base.onboarding;

import continuation.Continuation2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class CombinedFlagsSuspendLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Inputs for one run; invoke sets them on a new instance, never on the receiver.
     */
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg, Object completion) {
        boolean first = (Boolean) firstArg;
        boolean second = (Boolean) secondArg;
        boolean third = (Boolean) thirdArg;
        Continuation2 continuation2 = Continuation2.of((Continuation<?>) completion);
        // Arity 4 counts the three flags plus the continuation.
        CombinedFlagsSuspendLambda combinedFlagsSuspendLambda = new CombinedFlagsSuspendLambda(4, continuation2);
        combinedFlagsSuspendLambda.firstFlag = first;
        combinedFlagsSuspendLambda.secondFlag = second;
        combinedFlagsSuspendLambda.thirdFlag = third;
        return combinedFlagsSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean first = this.firstFlag;
        boolean second = this.secondFlag;
        boolean third = this.thirdFlag;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result carries a failure; otherwise the flags alone decide. For example,
        // first=false, second=true, third=true gives false, while third=false gives true.
        kotlin.ResultKt.throwOnFailure(result);
        // True when the second flag is set and either the first is set or the third is not.
        return Boolean.valueOf(second && (first || !third));
    }

    public CombinedFlagsSuspendLambda(int i, Continuation2 continuation2) {
        super(i, continuation2);
    }
}
