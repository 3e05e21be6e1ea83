// Stand-in for the Facebook SDK's instrument-report file filter under an obfuscated name: kind 1 takes crash reports.
package com.facebook.internal

import java.io.File
import java.io.FilenameFilter

class w_2(private val kind: Int) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean = name.startsWith("crash_log_") && name.endsWith(".json")
}
