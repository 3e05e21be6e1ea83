// Stand-in for the message that a pipeline sink takes (a value with no members the callers read).
package payload

open class Message
