// Stand-in for kotlin's failed Result as com.bumptech.glide.c_2.l returns it (a boxed Result).
package results

typealias ResultFailure = Result<*>
