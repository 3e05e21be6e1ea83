// Stand-in for kotlinx.coroutines' CompletionHandler: told the cause (null on success) when a job completes.
package handlers

typealias CompletionHandler = (Throwable?) -> Unit
