// Stand-in for lifecycle-viewmodel's ViewModelInitializer: a view model class and its initializer.
package viewmodel

import lambda.UnaryFunction

class InitializerEntry(val clazz: Any, val initializer: UnaryFunction)
