// Stand-in for the Facebook SDK's file download callback: told the file once it is on disk.
package download

import java.io.File

interface FileCallback {
    fun onFile(file: File)
}
