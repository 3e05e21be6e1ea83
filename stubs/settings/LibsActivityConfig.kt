// Stand-in name for the licences screen's settings: the same thing as libsui.LibsActivityConfig.
package settings

typealias LibsActivityConfig = libsui.LibsActivityConfig
