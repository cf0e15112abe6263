/*
 * One object bound to a ReferrerActivity serves as both the referrer-result callback and the
 * item-click listener. It forwards load results to handleReferrerResult and clicked items to
 * onReferrerItemClick.
 */
package app.setting.bridge;

import com.renneTo.carlogbook.bussiness.setting.view.activity.ReferrerActivity;
import com.renneTo.carlogbook.bussiness.setting.vo.ReferrerListVo;

import app.adapter.ItemClickListener2;

import loader.ReferrerLoadResult;

import listener.ReferrerResultCallback;

public final class ReferrerResultListener implements ReferrerResultCallback, ItemClickListener2 {
    public final ReferrerActivity activity;
    public ReferrerResultListener(ReferrerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReferrerResult(ReferrerLoadResult result) {
        ReferrerActivity.handleReferrerResult(activity, result);
    }

    /**
     * The cast passes null through but throws ClassCastException for an item that is not a
     * ReferrerListVo.
     */
    @Override
    public void onItemClick(Object item) {
        ReferrerActivity.onReferrerItemClick(activity, (ReferrerListVo) item);
    }
}
