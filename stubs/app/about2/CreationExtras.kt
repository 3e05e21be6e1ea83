// Stand-in for lifecycle 2.5's ComponentActivity.defaultViewModelCreationExtras (this build links lifecycle 2.3.1):
// the default arguments that a view model of the activity is created with, its intent's extras.
package app.about2

import android.os.Bundle
import androidx.activity.ComponentActivity

val ComponentActivity.defaultViewModelCreationExtras: Any
    get() = intent?.extras ?: Bundle.EMPTY
