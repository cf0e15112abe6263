package diagnostic

import drive.session.LogFileGroup

/**
 * Groups log files into upload packages. Each group other than ui_diag opens a package, and each
 * ui_diag group joins every package whose time window it overlaps; ui_diag groups that overlap
 * none make packages of their own. Newest packages come first.
 */
object LogPackageGrouper {
    fun group(groups: List<LogFileGroup>): List<DiagnosticLogPackage> {
        val windows = groups.map { GroupWindow(it, it.startTimeMs ?: it.lastModified, it.lastModified) }
        val (uiWindows, primaryWindows) = windows.partition { it.group.logType == "ui_diag" }
        val joinedUi = HashSet<GroupWindow>()
        val packages = primaryWindows.map { primary ->
            val ui = uiWindows.filter { it.startTimeMs <= primary.endTimeMs && it.endTimeMs >= primary.startTimeMs }
            joinedUi += ui
            pack(primary, listOf(primary) + ui, false)
        } + uiWindows.filterNot { it in joinedUi }.map { pack(it, listOf(it), true) }
        return packages.sortedByDescending { it.primaryStartTimeMs }
    }

    private fun pack(primary: GroupWindow, members: List<GroupWindow>, isUiOnly: Boolean) = DiagnosticLogPackage(
        id = primary.group.groupId,
        groups = ArrayList(members.map { it.group }),
        startTimeMs = members.minOf { it.startTimeMs },
        endTimeMs = members.maxOf { it.endTimeMs },
        primaryStartTimeMs = primary.startTimeMs,
        primaryEndTimeMs = primary.endTimeMs,
        isUiOnly = isUiOnly,
    )
}
