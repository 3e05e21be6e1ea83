package initializers

import androidx.lifecycle.ViewModel
import viewmodels.MainViewModel

/** Creates the view model registered with a ViewModelFactoryBuilder. */
class ViewModelCreators(@Suppress("UNUSED_PARAMETER") kind: Int) : () -> ViewModel {
    override fun invoke(): ViewModel = MainViewModel()
}
