// Stand-in name for kotlinx.coroutines' HandlerContext over a Handler: the same thing as Lc.d_2.
package app.handler

typealias HandlerWrapper = Lc.d_2
