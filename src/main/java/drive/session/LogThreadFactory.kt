package drive.session

import java.util.concurrent.ThreadFactory

/** Makes the log's single writer thread and records it as DebugLog.writerThread. */
class LogThreadFactory : ThreadFactory {

    override fun newThread(r: Runnable): Thread =
        Thread(r, "DriveTripLogger").apply { isDaemon = true }.also { DebugLog.writerThread = it }
}
