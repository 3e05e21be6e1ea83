// Stand-in for the Crashlytics start-up step that carries the report controller.
package startup

class StartupContext(@JvmField val controller: Any?)
