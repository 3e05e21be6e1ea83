package app.json

/**
 * Escapes string values for JSON serialization.
 */
object JsonStringEscaper {
    // Escape sequence for each character code that must be escaped (lookup table)
    @JvmField
    val escapedStrings: Array<String?> = arrayOfNulls(93)

    // Marker for each character code that must be escaped (lookup table)
    @JvmField
    val escapeFlags: ByteArray = ByteArray(93)

    init {
        // Control characters (0x00-0x1F) must be escaped
        for (ch in 0 until 32) {
            escapedStrings[ch] = "\\u" + hexDigit(ch shr 12) + hexDigit(ch shr 8) +
                hexDigit(ch shr 4) + hexDigit(ch)
        }

        // Standard escapes
        escapedStrings['"'.code] = "\\\""
        escapedStrings['\\'.code] = "\\\\"
        escapedStrings['\t'.code] = "\\t"
        escapedStrings['\b'.code] = "\\b"
        escapedStrings['\n'.code] = "\\n"
        escapedStrings['\r'.code] = "\\r"
        escapedStrings['\u000C'.code] = "\\f"

        for (ch in 0 until 32) {
            escapeFlags[ch] = 1
        }

        // Control codes are marked 1; short-escape codes hold the letter written after the
        // backslash.
        escapeFlags['"'.code] = '"'.code.toByte()
        escapeFlags['\\'.code] = '\\'.code.toByte()
        escapeFlags['\t'.code] = 't'.code.toByte()
        escapeFlags['\b'.code] = 'b'.code.toByte()
        escapeFlags['\n'.code] = 'n'.code.toByte()
        escapeFlags['\r'.code] = 'r'.code.toByte()
        escapeFlags['\u000C'.code] = 'f'.code.toByte()
    }

    /**
     * Appends the value to the builder as a quoted, escaped JSON string.
     *
     * @param builder The StringBuilder to write the escaped string to.
     * @param value The string value to be escaped.
     */
    @JvmStatic
    fun appendEscaped(
        builder: StringBuilder,
        value: String,
    ) {
        builder.append('"') // Starting quote

        val stringLength = value.length
        var lastPos = 0

        for (i in 0 until stringLength) {
            val charCode = value[i].code

            // If the character code is within the table and has an escape sequence
            if (charCode < escapedStrings.size && escapedStrings[charCode] != null) {
                builder.append(value, lastPos, i)
                builder.append(escapedStrings[charCode])
                lastPos = i + 1
            }
        }

        // lastPos stays 0 only when nothing was escaped, so the whole value is appended; an empty
        // value yields "".
        if (lastPos != 0) {
            builder.append(value, lastPos, value.length)
        } else {
            builder.append(value)
        }

        builder.append('"') // Ending quote
    }

    /**
     * Returns the lowercase hex digit for the lowest four bits of the value.
     */
    @JvmStatic
    fun hexDigit(value: Int): Char {
        // 48 is '0' and 87 is 'a' minus 10, so 11 maps to 'b'.
        var digit = value and 0xf
        if (digit < 10) {
            digit += 48
        } else {
            digit += 87
        }
        return digit.toChar()
    }
}
