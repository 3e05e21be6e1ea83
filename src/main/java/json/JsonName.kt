package json

import com.google.gson.annotations.SerializedName

/** The JSON name Gson reads and writes for a field. */
typealias JsonName = SerializedName
