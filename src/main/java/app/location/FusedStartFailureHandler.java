/*
 * On a failed fused start, logs the error and clears the tool's fused helper and fused location,
 * so a later start can build them again.
 */
package app.location;

import drive.session.DebugLog;

public final class FusedStartFailureHandler {
    public void onFusedStartFailed(Exception exception) {
        DebugLog.logDebug("LocationTool fused start failed, helper reset for retry error=" + exception.getMessage());
        tool.fusedHelper = null;
        tool.fusedLocation = null;
    }

    public FusedStartFailureHandler(final LocationTool locationTool) {
        tool = locationTool;
    }

    public final LocationTool tool;
}
