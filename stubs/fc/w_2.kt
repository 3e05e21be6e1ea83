// Stand-in for the remote-notification library's request type under its obfuscated name: a is a GET of a JSON list.
package fc

enum class w_2 { a }
