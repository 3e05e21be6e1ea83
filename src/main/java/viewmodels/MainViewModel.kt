package viewmodels

import androidx.lifecycle.ViewModel

/** View model of the main screen's composed parts; it holds no state of its own. */
class MainViewModel : ViewModel()
