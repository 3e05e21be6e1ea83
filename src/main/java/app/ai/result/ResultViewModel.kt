package app.ai.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obverex.photoeditor.apps.data.model.ImageData
import com.obverex.photoeditor.apps.data.model.Resource

/**
 * ViewModel quản lý kết quả AI
 */
class ResultViewModel : ViewModel() {

    // Mutable để update
    private val _message = MutableLiveData<Resource<String>>()
    val message: LiveData<Resource<String>> = _message

    /** The cropped image the user confirmed, shown in the preview. */
    val selectedImage = MutableLiveData<Resource<ImageData>>()

    // Hàm xử lý lỗi
    fun postError(errorMsg: String) {
        val error = Resource.Error<String>(message = errorMsg)
        // Sets the value directly, so this must be called on the main thread, as LiveData
        // requires.
        _message.value = error
    }
}
