/*
 * A coroutine body that shows a short toast saying an image was saved. The stored activity is both
 * the source of the string and the toast's context. invoke makes a continuation-bound copy through
 * create and runs it at once.
 */
package app.editor;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.obverex.photoeditor.apps.R;

import kotlin.Unit;

import continuation.Continuation2;

import kotlin.jvm.functions.Function2;

import suspend.SuspendLambda;

public final class ImageSavedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity fragment;

    public ImageSavedJob(FragmentActivity fragment, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Each run gets a new instance that carries the same activity reference, so the activity
        // must still be usable when the job runs.
        return new ImageSavedJob(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageSavedJob job = (ImageSavedJob) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped; invoke always yields Unit.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        FragmentActivity fragment = ImageSavedJob.this.fragment;
        String string = fragment.getString(R.string.app_image_saved);
        // A duration of 0 is Toast.LENGTH_SHORT. Showing a toast needs a thread with a Looper, so
        // this body is expected to run on the main thread.
        Toast.makeText((Context) fragment, string, 0).show();
        return Unit.INSTANCE;
    }
}
