/*
 * Runs one of two fixed actions on a SlideToUnlockView, chosen by kind. Kind 0 lines the slider up
 * with the start circle. Any other kind removes the slider's touch listener.
 */
package app.ui2;

import android.view.View;

import com.renneTo.carlogbook.bussiness.main.view.customview.SlideToUnlockView;

public final class SlideUnlockRunnable implements Runnable {
    public final int kind;
    public final SlideToUnlockView view;

    public SlideUnlockRunnable(SlideToUnlockView slideToUnlockView, int kind) {
        this.kind = kind;
        this.view = slideToUnlockView;
    }

    @Override
    public final void run() {
        // Kind 0 sets translationX so that the slider's x (left plus translation) equals the
        // circle's x. For example, a circle x of 40 and a slider left of 10 give a translation of
        // 30.
        switch (kind) {
            case 0:
                SlideToUnlockView slideToUnlockView = this.view;
                float x = slideToUnlockView.getStartCircleView().getX();
                View view = slideToUnlockView.getSliderView();
                view.setTranslationX(x - ((float) view.getLeft()));
                return;
            default:
                // Clearing the listener stops the slider from reacting to further touches.
                this.view.getSliderView().setOnTouchListener((View.OnTouchListener) null);
                return;
        }
    }
}
