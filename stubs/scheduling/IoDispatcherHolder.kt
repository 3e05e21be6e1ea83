// Stand-in name: the IO dispatcher holder, as the merged helper names its package.
package scheduling

typealias IoDispatcherHolder = app.coroutine.scheduling.IoDispatcherHolder
