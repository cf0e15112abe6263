/*
 * Reacts to global layout passes of a view tree by re-checking where a navigation view or a popup
 * sits and updating it. Target and kind are fixed at construction, and kind decides how target is
 * cast, so the two must match. Kind 0 expects a NavigationView, 1 an ActivityChooserView, 2 an
 * AppCompatSpinner, 3 an m0_2, 4 a NestedMenuPopup, and any other value a SingleMenuPopup. The
 * popup branches from 3 on dismiss the popup when its anchor is detached or hidden, and otherwise
 * keep it and call g on it. Only the spinner branch unregisters itself.
 */
package app.listeners;

public final class GlobalLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {

    // selects which kind of view or popup the target is
    public final int kind;
    public final Object target;

    public GlobalLayoutListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        switch (kind) {
            case 0: {
                com.google.android.material.navigation.NavigationView navigationView =
                        (com.google.android.material.navigation.NavigationView) target;
                // Reuses the view's own int array k as the location buffer instead of allocating
                // one on every layout pass.
                int[] location = navigationView.k;
                navigationView.getLocationOnScreen(location);
                // atTop is true only when the view's top edge sits at screen y 0.
                boolean atTop = location[1] == 0;
                com.google.android.material.internal.v_2 s =
                        navigationView.i;
                // s is touched only when the top flag changed; afterwards s.a gets top padding s.z
                // only if s.b has no children and atTop is true, and 0 otherwise, while its bottom
                // padding is kept.
                if (s.x != atTop) {
                    s.x = atTop;
                    int i5 = s.b.getChildCount() > 0 || !s.x ? 0 : s.z;
                    android.view.View view6 = s.a;
                    view6.setPadding(0, i5, 0, view6.getPaddingBottom());
                }

                // The top inset foreground is drawn only when the view is at the top and n is
                // true.
                navigationView.setDrawTopInsetForeground(atTop && navigationView.n);
                boolean isRtl = 1 ==
                        navigationView.getLayoutDirection();
                // The left inset applies when either the left edge or the right edge sits at x 0;
                // in a right-to-left layout q decides instead of p.
                int left = location[0];
                navigationView.setDrawLeftInsetForeground(
                        (left == 0 || navigationView.getWidth() + left == 0)
                                && (isRtl ? navigationView.q : navigationView.p)
                );
                android.app.Activity o = com.google.android.material.internal.ContextUtils.getActivity(
                        navigationView.getContext()
                );
                // The bottom and right insets need window bounds, so they keep their previous
                // setting when no activity can be found from the context.
                if (o != null) {
                    android.graphics.Rect rect =
                            com.google.android.material.internal.WindowUtils.getCurrentWindowBounds(
                                    o
                            );
                    // atBottom holds when the view's bottom meets the window's bottom: in a window
                    // 2000 high, a view 500 high must sit at y 1500.
                    boolean atBottom = rect.height() - navigationView.getHeight() == location[1];
                    // A navigation bar colour with alpha 0 turns off the bottom inset foreground.
                    boolean hasNavigationBarColor = android.graphics.Color.alpha(
                            o.getWindow().getNavigationBarColor()
                    ) != 0;

                    navigationView.setDrawBottomInsetForeground(
                            atBottom && hasNavigationBarColor && navigationView.o
                    );
                    // The right inset applies when the view's left edge or right edge lines up
                    // with the window's width; the p and q choice mirrors the left case.
                    navigationView.setDrawRightInsetForeground(
                            (rect.width() == location[0] || rect.width() - navigationView.getWidth() == location[0])
                                    && (isRtl ? navigationView.p : navigationView.q)
                    );
                }

                return;
            }
            case 1: {
                androidx.appcompat.widget.ActivityChooserView activityChooserView =
                        (androidx.appcompat.widget.ActivityChooserView) target;
                // Nothing happens unless b() is true; in that case a chooser that is no longer
                // shown has its popup dismissed.
                if (activityChooserView.b()) {
                    if (!activityChooserView.isShown()) {
                        activityChooserView.getListPopupWindow().dismiss();
                        return;
                    }

                    // Otherwise g is called on the popup, and if the adapter, its listener and the
                    // callback are all non-null, the callback is told about the listener's item.
                    activityChooserView.getListPopupWindow().g();
                    provider.ChooserProvider activityChooserViewAdapter =
                            activityChooserView.g;
                    if (activityChooserViewAdapter != null) {
                        menu.ProviderListener dataModelForPopup = activityChooserViewAdapter.listener;
                        if (dataModelForPopup != null) {
                            menu.ListenerCallback callback = dataModelForPopup.callback;
                            if (callback != null) {
                                callback.onVisibilityChanged(dataModelForPopup.item);
                            }

                        }

                    }

                }

                return;
            }
            case 2: {
                androidx.appcompat.widget.AppCompatSpinner appCompatSpinner =
                        (androidx.appcompat.widget.AppCompatSpinner) target;
                // While the internal popup's b() is false, f.o receives the spinner's current text
                // direction and alignment.
                if (!appCompatSpinner.getInternalPopup().b()) {
                    appCompatSpinner.f.o(
                            appCompatSpinner.getTextDirection(),
                            appCompatSpinner.getTextAlignment()
                    );
                }

                // The listener removes itself after one pass, so this branch runs at most once per
                // registration.
                java.lang.Object obj3 = appCompatSpinner.getViewTreeObserver();
                if (obj3 != null) {
                    ((android.view.ViewTreeObserver) obj3).removeOnGlobalLayoutListener(
                            (android.view.ViewTreeObserver.OnGlobalLayoutListener) this
                    );
                }

                return;
            }
            case 3: {
                androidx.appcompat.widget.m0_2 popup =
                        (androidx.appcompat.widget.m0_2) target;

                android.view.View view5 = popup.H;
                // Dismisses the popup when H is detached or has no visible area on screen;
                // getGlobalVisibleRect also writes that area into F.
                if (!view5.isAttachedToWindow() || !view5.getGlobalVisibleRect(popup.F)) {
                    popup.dismiss();
                    return;
                }

                popup.s();
                popup.g();
                return;
            }
            case 4: {
                menu.NestedMenuPopup menuPopupHelper =
                        (menu.NestedMenuPopup) target;
                java.util.ArrayList<menu.NestedMenuEntry> menuPopups =
                        menuPopupHelper.showingMenus;
                // Does nothing while the helper is not showing.
                if (!menuPopupHelper.isShowing()) {
                    return;
                }

                // Acts only when there is at least one entry and the first entry's window has y
                // false; the first entry alone decides for all of them.
                if (
                        0 < menuPopups.size() &&
                                !menuPopups.get(0).window.y
                ) {
                    android.view.View anchorView = menuPopupHelper.anchorView;
                    // A visible anchor gets g called on every showing window, while a missing or
                    // hidden anchor dismisses the whole helper.
                    if (anchorView != null && anchorView.isShown()) {
                        java.util.Iterator<menu.NestedMenuEntry> iterator =
                                menuPopups.iterator();
                        while (iterator.hasNext()) {
                            iterator.next().window.g();
                        }

                        return;
                    }

                    menuPopupHelper.dismiss();
                    return;
                }

                return;
            }
            default: {
                menu.SingleMenuPopup menuPopup = (menu.SingleMenuPopup) target;
                androidx.appcompat.widget.z1_2 r =
                        menuPopup.popupWindow;
                if (!menuPopup.isShowing()) {
                    return;
                }

                // Applies the same rule as kind 4 to one window: when y is false, a missing or
                // hidden anchor dismisses the popup, and otherwise g is called.
                if (!r.y) {
                    android.view.View view2 = menuPopup.anchorView;
                    if (view2 == null || !view2.isShown()) {
                        menuPopup.dismiss();
                        return;
                    }

                    r.g();
                }

                return;
            }
        }
    }
}
