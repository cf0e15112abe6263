package drive.session

import java.io.File

/**
 * A task of the log's writer thread. Kind 0 and 1 append text to file (1 is the one a caller waits
 * on); kind 2 deletes the log files of the group named by text.
 */
class WriteTask(private val file: File, private val text: String?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            2 -> file.parentFile?.listFiles()?.filter { DebugLog.parseLogName(it)?.groupId == text }?.forEach { it.delete() }
            else -> DebugLog.writeToFile(file, text.orEmpty())
        }
    }
}
