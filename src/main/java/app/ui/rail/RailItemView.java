/*
 * Navigation rail item view: it supplies the Material rail item layout and icon margin to
 * NavigationBarItemView and, when the parent leaves the height unspecified, stretches the measured
 * height to the offered size.
 */
package app.ui.rail;

import android.content.Context;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarItemView;

public final class RailItemView extends NavigationBarItemView {
    @Override
    public final int getItemLayoutResId() {
        return R.layout.mtrl_navigation_rail_item;
    }

    @Override
    public final int getItemDefaultMarginResId() {
        return R.dimen.mtrl_navigation_rail_icon_margin;
    }

    public RailItemView(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        // With an UNSPECIFIED height, take at least the offered size
        if (mode == 0) {
            // Example: a measured height of 40 px with 56 px offered gives 56, while a measured 64
            // keeps 64; width and its state stay as measured.
            setMeasuredDimension(getMeasuredWidthAndState(), Math.max(getMeasuredHeight(), size));
        }
    }
}
