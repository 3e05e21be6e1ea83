// Stand-in for an entry of Glide's ResourceEncoderRegistry: a resource class and its encoder.
package app.params

import app.handlers.ValueHandler

class ProductClickListener(val valueClass: Class<*>, val handler: ValueHandler)
