/*
 * Passes a view's focus changes to PointsWithdrawalBindingImpl.handleEditTextFocusChange together
 * with the index fixed at construction. This lets one handler method tell which listener fired.
 */
package focus;

import android.view.View;

import com.renneTo.carlogbook.databinding.PointsWithdrawalBindingImpl;

public final class FocusChangeListener
    implements View.OnFocusChangeListener {
    public final PointsWithdrawalBindingImpl handler;

    public final int index;

    public FocusChangeListener(PointsWithdrawalBindingImpl pointswithdrawalbindingimpl, int i) {

        handler = pointswithdrawalbindingimpl;
        index = i;
    }

    @Override
    public final void onFocusChange(View view, boolean focus) {

        handler.handleEditTextFocusChange(view, index, focus);
    }
}
