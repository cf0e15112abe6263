/*
 * Serves two click handlers of SettingCommonActivity as one View.OnClickListener. The constructor
 * used sets the selector and records which owner type goes with it, and onClick passes the shared
 * set, list, dialog helper and clicked view to the matching static handler. The selected set and
 * item list are held by reference, so the handler acts on the caller's own collections.
 */
package app.setting.bridge;

import android.view.View;

import com.renneTo.carlogbook.bussiness.setting.view.activity.SettingCommonActivity;

import dialog.AppDialog2;

import java.util.LinkedHashSet;
import java.util.List;

public final class SettingCommonOnClickListener implements View.OnClickListener {
    public final int selector;
    public final LinkedHashSet selectedSet;
    /**
     * Holds either a SettingCommonState or a SettingCommonActivity. onClick casts it back
     * according to the selector, so the owner type must match the constructor that stored it.
     */
    public final Object owner;
    public final AppDialog2 dialogHelper;
    public final List items;
    /**
     * Selector 0 sends clicks to toggleSelectAllClick.
     */
    public SettingCommonOnClickListener(LinkedHashSet selectedSet, List items, SettingCommonState owner, AppDialog2 dialogHelper) {
        this.selector = 0;
        this.selectedSet = selectedSet;
        this.items = items;
        this.owner = owner;
        this.dialogHelper = dialogHelper;
    }
    /**
     * Selector 1 sends clicks to submitLogUpload, with items passed last.
     */
    public SettingCommonOnClickListener(LinkedHashSet selectedSet, SettingCommonActivity owner, AppDialog2 dialogHelper, List items) {
        this.selector = 1;
        this.selectedSet = selectedSet;
        this.owner = owner;
        this.dialogHelper = dialogHelper;
        this.items = items;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                SettingCommonActivity.toggleSelectAllClick(selectedSet, items, (SettingCommonState) owner, dialogHelper, v);
                break;
            // Any selector other than 0 goes here, and only the second constructor sets one.
            default:
                SettingCommonActivity.submitLogUpload(selectedSet, (SettingCommonActivity) owner, dialogHelper, items, v);
        }
    }
}
