/*
 * A coroutine body for a failed video download. It shows a short failure toast from the stored
 * activity, then reports false through the stored ImageGenerationCallback. invoke rebuilds the job
 * through create with the given continuation and runs the body straight away, so both steps happen
 * within the invoke call.
 */
package app.editor;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.imagegen.detail.ImageGenerationCallback;

import com.obverex.photoeditor.apps.R;

import kotlin.Unit;

import continuation.Continuation2;

import kotlin.jvm.functions.Function2;

import suspend.SuspendLambda;

public final class VideoDownloadFailedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity fragment;

    public final ImageGenerationCallback onResult;

    public VideoDownloadFailedJob(FragmentActivity fragment, ImageGenerationCallback throwable, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.onResult = throwable;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new VideoDownloadFailedJob(fragment, onResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VideoDownloadFailedJob job = (VideoDownloadFailedJob) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        // The body's result is dropped; invoke always returns Unit.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown, so neither the toast nor the callback runs in that
        // case.
        kotlin.ResultKt.throwOnFailure(obj);
        FragmentActivity fragment = VideoDownloadFailedJob.this.fragment;
        String string = fragment.getString(R.string.app_video_download_failed);
        // The toast is shown before the callback runs, so the user sees the message even if the
        // callback throws. This needs a thread with a Looper.
        Toast.makeText((Context) fragment, string, 0).show();
        // Called without a null check, so onResult must be non-null when the job is constructed.
        onResult.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
