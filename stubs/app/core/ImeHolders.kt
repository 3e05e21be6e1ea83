// Stand-in for the Compose text input service holders of the view that owns the IME.
package app.core

class ImeManagerHolder(val view: Any)

class ImeConnectionHolder(val view: Any)
