/*
 * A coroutine body for a successful video save. In order, it reports 100 to an optional progress
 * callback, shows a short "saved" toast from the stored activity, and passes true to the done
 * callback. invoke makes a continuation-bound copy through create and runs it immediately.
 */
package app.editor;

import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.obverex.photoeditor.apps.R;

import kotlin.Unit;

import continuation.Continuation2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import suspend.SuspendLambda;

public final class VideoSavedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onProgress;
    public final Activity activity;
    public final Function1 onDone;

    public VideoSavedJob(Function1 function1, Activity activity, Function1 function12, Continuation2 continuation) {
        super(2, continuation);
        this.onProgress = function1;
        this.activity = activity;
        this.onDone = function12;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Reads all three fields into the new instance, so a rerun has the same callbacks and
        // activity.
        Activity activity = this.activity;
        Function1 bindingFactory = this.onDone;
        return new VideoSavedJob(onProgress, activity, bindingFactory, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VideoSavedJob job = (VideoSavedJob) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result, so no progress, toast or done signal is sent in that
        // case.
        kotlin.ResultKt.throwOnFailure(obj);
        Function1 function1 = onProgress;
        // Progress is optional: a null onProgress skips the 100 report but still shows the toast
        // and signals done.
        if (function1 != null) {
            function1.invoke(new Integer(100));
        }
        Activity activity = this.activity;
        String string = activity.getString(R.string.app_video_saved);
        Toast.makeText((Context) activity, string, 0).show();
        // onDone has no null check, so it is required, and it always runs last, after the toast.
        onDone.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
