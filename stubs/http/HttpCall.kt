// Stand-in for the AI client's HTTP call (Retrofit's Call).
package http

typealias HttpCall = retrofit2.Call<Any?>
