package app.tasks

import app.imagegen.detail.ProcessingListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

/** Task listener: kind 2 hands a success result to [target]; kind 3 reports a failure to it. */
class TaskCallbackAdapter(private val target: Any, private val kind: Int) : OnSuccessListener<Any?>, OnFailureListener {

    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        if (kind == 2) (target as (Any?) -> Any?).invoke(result)
    }

    override fun onFailure(e: Exception) {
        if (kind == 3) (target as ProcessingListener).onFailure(e.message ?: e.toString())
    }
}
