/*
 * A coroutine body for a successful video save. In order, it passes 100 to the stored
 * ActionDispatcher, shows a short "saved" toast using the stored activity, and passes true to the
 * ImageGenerationCallback. invoke creates a copy bound to the given continuation and runs it
 * straight away.
 */
package app.editor;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.dispatch.ActionDispatcher;

import app.imagegen.detail.ImageGenerationCallback;

import com.obverex.photoeditor.apps.R;

import kotlin.Unit;

import continuation.Continuation2;

import kotlin.jvm.functions.Function2;

import suspend.SuspendLambda;

public final class VideoSavedReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionDispatcher onProgress;
    public final FragmentActivity fragment;
    public final ImageGenerationCallback onDone;

    public VideoSavedReporter(ActionDispatcher function1, FragmentActivity fragment, ImageGenerationCallback throwable, Continuation2 continuation) {
        super(2, continuation);
        this.onProgress = function1;
        this.fragment = fragment;
        this.onDone = throwable;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        FragmentActivity fragment = this.fragment;
        ImageGenerationCallback throwable = this.onDone;
        // The new instance keeps the same dispatcher, activity and callback references; only the
        // continuation is different.
        return new VideoSavedReporter(onProgress, fragment, throwable, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VideoSavedReporter job = (VideoSavedReporter) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before any of the three steps.
        kotlin.ResultKt.throwOnFailure(obj);
        Integer percent100 = new Integer(100);
        // Unlike VideoSavedJob, there is no null check here, so the dispatcher must be non-null or
        // the toast and the done signal never happen.
        onProgress.invoke(percent100);
        String string = this.fragment.getString(R.string.app_video_saved);
        Toast.makeText((Context) fragment, string, 0).show();
        // Runs last, so by the time the callback sees true, progress has already been set to 100
        // and the toast is showing.
        onDone.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
