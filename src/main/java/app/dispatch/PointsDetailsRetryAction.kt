/*
 * Retry callback for PointsDetailsDialog. Mode 0 calls loadData(false), and any other mode asks
 * the footer controller to retry.
 */
package app.dispatch

class PointsDetailsRetryAction(val target: PointsDetailsDialog, val mode: Int) : Function0<Unit> {
    override fun invoke() {
        val dialog = target
        when(mode){
            0 -> {
                dialog.loadData(false)
            }

            else -> {
                dialog.footerController.retry()
            }
        }
    }
}
