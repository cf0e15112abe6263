/*
 * Builds the ViewDataBinding that matches an inflated root view and its layout resource id, for
 * forty of the app's layouts. It also answers the data-binding framework's lookups of a layout id
 * by tag and of a variable name by id. A layout id is looked up in the static LAYOUT_INDEXES
 * table, which is filled once when the class loads, and the index it yields picks one case of the
 * switch in getDataBinder. Each case checks that the root view's tag names that same layout. It
 * then either passes the root to a binding constructor, or collects child views with
 * ViewDataBindingAccess.mapBindings, builds the binding from them, clears their tags, attaches the
 * binding to the root and invalidates it. Unknown layouts get null, and collectDependencies names
 * one further mapper from the data-binding library.
 */
package com.renneTo.carlogbook;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingAccess;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.renneTo.carlogbook.bussiness.main.view.customview.SelectableLayout;
import com.renneTo.carlogbook.bussiness.main.view.customview.SkewedRectangleView;
import com.renneTo.carlogbook.bussiness.main.view.customview.SpacedGregorianTextView;
import com.renneTo.carlogbook.bussiness.main.view.customview.StrokeTextView;
import com.renneTo.carlogbook.bussiness.main.view.customview.VerticalTextView;
import com.renneTo.carlogbook.bussiness.main.view.customview.WeatherGradientBackgroundView;
import com.renneTo.carlogbook.bussiness.main.view.customview.keyboard_bottom_bar.BottomActionBarView;
import com.renneTo.carlogbook.bussiness.main.view.customview.keyboard_middle_number_key.AmountKeyboardView;
import com.renneTo.carlogbook.bussiness.main.view.customview.keyboard_top_number.AutoFitTextViewWithCursor;
import com.renneTo.carlogbook.databinding.BillMonthRecordBindingImpl;
import com.renneTo.carlogbook.databinding.PointsMallHeadBindingImpl;
import com.renneTo.carlogbook.databinding.AllProductListBindingImpl;
import com.renneTo.carlogbook.databinding.ItemHeadReferrerBindingImpl;
import com.renneTo.carlogbook.databinding.MorePackageItemBindingImpl;
import com.renneTo.carlogbook.databinding.TextInverseListener;
import com.renneTo.carlogbook.databinding.OpenSourceItemBindingImpl;
import com.renneTo.carlogbook.databinding.LoginActivityBinding;
import com.renneTo.carlogbook.databinding.PointsDetailsItemBinding;
import com.renneTo.carlogbook.databinding.OpenSourceSpecificationBinding;
import com.renneTo.carlogbook.databinding.PointsMallProductItemBinding;
import com.renneTo.carlogbook.databinding.PointsMallActivityBinding;
import com.renneTo.carlogbook.databinding.ReferrerItemBinding;
import com.renneTo.carlogbook.databinding.MemberCardBinding;
import com.renneTo.carlogbook.databinding.PointsWithdrawalBindingImpl;
import com.renneTo.carlogbook.databinding.SlideToEnterItemBinding;
import com.renneTo.carlogbook.databinding.ReferrerActivityBinding;
import com.renneTo.carlogbook.databinding.MemberDueIn7DaysBinding;
import com.renneTo.carlogbook.databinding.SettingCommonBindingImpl;
import com.renneTo.carlogbook.databinding.MemberExpiredBindingImpl;
import com.renneTo.carlogbook.databinding.SettingMainBindingImpl;
import com.renneTo.carlogbook.databinding.MemberLifeBindingImpl;
import com.renneTo.carlogbook.databinding.SplashBindingImpl;
import com.renneTo.carlogbook.databinding.FooterEmptyBindingImpl;
import com.renneTo.carlogbook.databinding.StartingConsoleBindingImpl;
import com.renneTo.carlogbook.databinding.CostSettingKeyboardTopBindingImpl;
import com.renneTo.carlogbook.databinding.DialogAmountInputBindingImpl;
import com.renneTo.carlogbook.databinding.ExpenditureIncomeKeyboardTopBindingImpl;
import com.renneTo.carlogbook.databinding.BillEditBindingImpl;
import com.renneTo.carlogbook.databinding.BillRecordByDayBindingImpl;
import com.renneTo.carlogbook.databinding.BillRecordByMonthBindingImpl;
import com.renneTo.carlogbook.databinding.LearnMoreBindingImpl;
import com.renneTo.carlogbook.databinding.PointsDetailsBindingImpl;
import com.renneTo.carlogbook.databinding.DateStyleABindingImpl;
import com.renneTo.carlogbook.databinding.DateStyleBBindingImpl;
import com.renneTo.carlogbook.databinding.WebViewBindingImpl;
import com.renneTo.carlogbook.databinding.ItemAllProductCardBindingImpl;
import com.renneTo.carlogbook.databinding.ItemBillEditBindingImpl;
import com.renneTo.carlogbook.databinding.ItemBillRecordDayBindingImpl;
import com.renneTo.carlogbook.databinding.AboutBindingImpl;
import com.renneTo.carlogbook.databinding.ActivityDashboardBindingImpl;
import com.renneTo.carlogbook.view.CommonTitleBar;
import com.renneTo.carlogbook.view.FullyExpandedRecyclerView;
import com.renneTo.carlogbook.view.OverScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.BindingVariableNames;
import app.databinding.LayoutIdMap;

import unnamed.ComposeUtils;

/**
 * All four overrides read only static tables (LAYOUT_INDEXES here, LayoutIdMap and
 * BindingVariableNames elsewhere) and keep no instance state, so every instance gives the same
 * answers. Each override is final.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps a layout resource id to its 1-based index in the switch of getDataBinder
    public static final SparseIntArray LAYOUT_INDEXES;

    static {
        // The initial capacity of 40 equals the forty entries put below, so the array fills
        // without growing. SparseIntArray.get returns 0 for a key it does not hold, and index 0 is
        // never assigned here, which is why getDataBinder treats an index of 0 or less as an
        // unknown layout.
        SparseIntArray sparseintarray = new SparseIntArray(40);
        // The field is assigned before the puts, but the static block runs once, during class
        // initialization, before any method of this class can read the field, so callers only see
        // the finished table.
        LAYOUT_INDEXES = sparseintarray;
        // Each index must match a case in getDataBinder. Reusing or renumbering one silently routes
        // that layout to another layout's tag check and constructor. New layouts take the next
        // free number, 41 onwards.
        sparseintarray.put(R.layout.activity_about, 1);
        sparseintarray.put(R.layout.activity_all_product_list, 2);
        sparseintarray.put(R.layout.activity_dashboard, 3);
        sparseintarray.put(R.layout.activity_login, 4);
        sparseintarray.put(R.layout.activity_opensource_specification, 5);
        sparseintarray.put(R.layout.activity_points_mall, 6);
        sparseintarray.put(R.layout.activity_points_withdrawal, 7);
        sparseintarray.put(R.layout.activity_referrer, 8);
        sparseintarray.put(R.layout.activity_setting_common, 9);
        sparseintarray.put(R.layout.activity_setting_main, 10);
        sparseintarray.put(R.layout.activity_splash, 11);
        sparseintarray.put(R.layout.activity_starting_console, 12);
        sparseintarray.put(R.layout.dialog_amount_input, 13);
        sparseintarray.put(R.layout.dialog_bill_edit, 14);
        sparseintarray.put(R.layout.dialog_bill_record_by_day, 15);
        sparseintarray.put(R.layout.dialog_bill_record_by_month, 16);
        sparseintarray.put(R.layout.dialog_learn_more, 17);
        sparseintarray.put(R.layout.dialog_points_details, 18);
        sparseintarray.put(R.layout.fragment_date_style_a, 19);
        sparseintarray.put(R.layout.fragment_date_style_b, 20);
        sparseintarray.put(R.layout.fragment_web_view, 21);
        sparseintarray.put(R.layout.item_all_product_card, 22);
        sparseintarray.put(R.layout.item_bill_edit, 23);
        sparseintarray.put(R.layout.item_bill_record_day, 24);
        sparseintarray.put(R.layout.item_bill_record_month, 25);
        sparseintarray.put(R.layout.item_head_points_mall, 26);
        sparseintarray.put(R.layout.item_head_referrer, 27);
        sparseintarray.put(R.layout.item_more_package, 28);
        sparseintarray.put(R.layout.item_opensource_specification, 29);
        sparseintarray.put(R.layout.item_points_details, 30);
        sparseintarray.put(R.layout.item_points_mall_product_list, 31);
        sparseintarray.put(R.layout.item_referrer_list, 32);
        sparseintarray.put(R.layout.item_setting_member_card, 33);
        sparseintarray.put(R.layout.item_slide_to_enter, 34);
        sparseintarray.put(R.layout.layout_setting_member_due_in_7_days, 35);
        sparseintarray.put(R.layout.layout_setting_member_expired, 36);
        sparseintarray.put(R.layout.layout_setting_member_life, 37);
        sparseintarray.put(R.layout.view_footer_empty, 38);
        sparseintarray.put(R.layout.view_keyboard_top_cost_setting, 39);
        sparseintarray.put(R.layout.view_keyboard_top_expenditure_income, 40);
    }

    /**
     * Returns a new one-element list on each call, holding the base-adapters DataBinderMapperImpl
     * from androidx.databinding.library, a different class from this one despite the shared simple
     * name. The data-binding framework also consults the mappers listed here, so lookups this
     * class cannot answer may still be answered there.
     */
    @Override                    // androidx.databinding.DataBinderMapper
    public final List collectDependencies() {
        // The capacity of 1 matches the single mapper added on the next line.
        ArrayList dependencies = new ArrayList(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    /**
     * Variable ids are resolved only through the BindingVariableNames.sMapper table; this class
     * adds no names of its own, and whatever the table holds for brId is cast to String.
     */
    @Override                    // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int brId) {
        return (String) BindingVariableNames.sMapper.get(brId);
    }

    /**
     * Multi-root variant of getDataBinder, used when a layout inflates to several top-level views.
     */
    @Override                    // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null array skips both checks below. An empty array returns null before views[0] is
        // read, so it never throws ArrayIndexOutOfBoundsException.
        if (views != null) {
            if (views.length == 0) {
                return null;
            }
            // Only layouts with a positive index in LAYOUT_INDEXES are checked, and only the first
            // root view's tag is examined; the other roots in the array are not looked at. For a
            // known layout with an untagged first root, a RuntimeException is thrown.
            if (LAYOUT_INDEXES.get(layoutId) > 0) {
                if (views[0].getTag() == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    /**
     * Maps layoutId to an index, demands a tag on the root, then runs the one case for that index.
     * Every case first compares the tag with the single string its layout's root carries, so a
     * view inflated from one layout cannot be bound with another layout's class. Example: a root
     * inflated from activity_splash, passed with the id of activity_about, gets index 1; case 1
     * compares "layout/activity_about_0" with the splash root's tag, the check fails, and an
     * IllegalArgumentException names activity_about.
     */
    @Override                    // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Both locals are scratch shared by all cases; a case writes them before it reads them,
        // and nothing carries from one call to the next.
        Object[] objects;
        Object object;
        // A layout id that is not in the table yields 0, the default of SparseIntArray.get.
        int index = LAYOUT_INDEXES.get(layoutId);
        // This return happens before view.getTag() is called, so an unknown layoutId gives null
        // even if the view passed in is null.
        if (index <= 0) {
            return null;
        }
        // The tag is read once and every case's check reuses it.
        Object tag = view.getTag();
        // A null tag reaches the else branch and throws RuntimeException before any case runs. A
        // non-null tag of any type reaches its case, where equals is called on the string literal,
        // so a non-String tag simply fails the check and throws IllegalArgumentException instead
        // of failing on a cast.
        if (tag != null) {
            switch (index) {
                // Layout view_keyboard_top_expenditure_income. This case shows the shape most
                // cases share: check the tag, collect the views, construct, set the flag word,
                // clear tags, attach the binding to the root, invalidate, return. A new layout
                // added to LAYOUT_INDEXES needs its own case here, following the same order.
                case 40: {
                    if (!"layout/view_keyboard_top_expenditure_income_0".equals(tag)) {
                        // Every case builds its message the same way, from a fixed text naming the
                        // expected layout and the tag that was received, so the exception shows
                        // both what was wanted and what arrived.
                        object = ComposeUtils.concatObject(tag, "The tag for view_keyboard_top_expenditure_income is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    object = ExpenditureIncomeKeyboardTopBindingImpl.sViewsWithIds;
                    // Asks for 11 slots, numbered 0 to 10. The constructor reads slots 1 to 10,
                    // one each, in the order of its own parameters rather than in slot order. Slot
                    // 0 holds the root, which is cleared a few lines below. The last argument is
                    // this binding class's static table; some cases pass null in that place.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 11, null, ExpenditureIncomeKeyboardTopBindingImpl.sViewsWithIds);
                    // Each cast must match the type of the view found in that slot, or a
                    // ClassCastException is thrown here. The third argument, 3 for this layout, is
                    // a per-class number passed through unchanged; it differs between cases, from
                    // 0 to 13.
                    ExpenditureIncomeKeyboardTopBindingImpl binding = new ExpenditureIncomeKeyboardTopBindingImpl(null, view, 3, (ConstraintLayout) objects[1], (AppCompatImageView) objects[7], (LinearLayout) objects[6], (AutoFitTextViewWithCursor) objects[5], (AppCompatTextView) objects[9], (AppCompatTextView) objects[4], (AppCompatTextView) objects[3], (AppCompatTextView) objects[2], (AppCompatImageView) objects[10], (AppCompatImageView) objects[8]);
                    // -1L sets all 64 bits of the flag word. Every case that builds its binding
                    // here sets this word right after construction and before invalidateAll. The
                    // field is mDirtyFlags on some binding classes and dirtyFlags on others, so a
                    // new case must use the name its class declares.
                    binding.mDirtyFlags = -1L;
                    // Tags are cleared only after mapBindings has read them; moving these calls
                    // above mapBindings would change what it collects. Only the views listed are
                    // cleared: the icons and the LinearLayout passed in slots 6, 7, 8 and 10 keep
                    // whatever tag they carry.
                    binding.clRemark.setTag(null);
                    ((ConstraintLayout)objects[0]).setTag(null);
                    binding.tvInputAmount.setTag(null);
                    binding.tvRemarkInput.setTag(null);
                    binding.tvRemarkLocation.setTag(null);
                    binding.tvRemarkTitle.setTag(null);
                    // Runs after the root's layout tag has been cleared and before invalidateAll.
                    // Every case that uses mapBindings keeps this same order.
                    ViewDataBindingAccess.setRootTag(binding, view);
                    // Called last, once the flag word and all tag clears are in place, and the
                    // binding is returned straight after.
                    binding.invalidateAll();
                    return binding;
                }
                // Layout view_keyboard_top_cost_setting, with two groups, one for city-area cost
                // and one for highway cost, each with an input text and a cursor divider.
                case 39: {
                    if (!"layout/view_keyboard_top_cost_setting_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for view_keyboard_top_cost_setting is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    object = CostSettingKeyboardTopBindingImpl.sViewsWithIds;
                    // 12 slots, 0 to 11. The constructor reads 1 to 11, and slot 0 is the root,
                    // cleared below.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 12, null, CostSettingKeyboardTopBindingImpl.sViewsWithIds);
                    // The third argument here is 5. Slots 10 and 11 hold LinearLayouts that are
                    // passed in but not among the views cleared below.
                    CostSettingKeyboardTopBindingImpl binding = new CostSettingKeyboardTopBindingImpl(null, view, 5, (ConstraintLayout) objects[7], (ConstraintLayout) objects[4], (AppCompatImageView) objects[2], (LinearLayout) objects[11], (LinearLayout) objects[10], (AppCompatTextView) objects[3], (AppCompatTextView) objects[1], (AutoFitTextViewWithCursor) objects[8], (AutoFitTextViewWithCursor) objects[5], (AppCompatImageView) objects[9], (AppCompatImageView) objects[6]);
                    binding.mDirtyFlags = -1L;
                    binding.clCityAreaCost.setTag(null);
                    binding.clHighwayCost.setTag(null);
                    binding.ivDrivingCostTips.setTag(null);
                    ((ConstraintLayout)objects[0]).setTag(null);
                    binding.tvDrivingCostDesc.setTag(null);
                    binding.tvDrivingCostTitle.setTag(null);
                    binding.tvInputCityAreaCost.setTag(null);
                    binding.tvInputHighwayCost.setTag(null);
                    binding.vCursorDividerCityAreaCost.setTag(null);
                    binding.vCursorDividerHighwayCost.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout view_footer_empty. Its root is itself the only bound view.
                case 38: {
                    if (!"layout/view_footer_empty_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for view_footer_empty is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    // One slot and a null table. Slot 0 is both the root and the TextView handed
                    // to the constructor.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 1, null, null);
                    FooterEmptyBindingImpl binding = new FooterEmptyBindingImpl(null, view, 0, (TextView) objects[0]);
                    binding.mDirtyFlags = -1L;
                    // Since tvFooterText is slot 0, the root, this one clear also removes the
                    // layout tag; no separate root clear follows, unlike most cases.
                    binding.tvFooterText.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout layout_setting_member_life.
                case 37: {
                    if (!"layout/layout_setting_member_life_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for layout_setting_member_life is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    object = MemberLifeBindingImpl.sViewsWithIds;
                    // Two slots: slot 0 is the root ConstraintLayout, cleared below; slot 1 is the
                    // ComposeView, the only view passed to the constructor, which keeps its tag.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 2, null, MemberLifeBindingImpl.sViewsWithIds);
                    MemberLifeBindingImpl binding = new MemberLifeBindingImpl(null, view, 0, (ComposeView) objects[1]);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout)objects[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout layout_setting_member_expired.
                case 36: {
                    if (!"layout/layout_setting_member_expired_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for layout_setting_member_expired is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    object = MemberExpiredBindingImpl.sViewsWithIds;
                    // 8 slots, 0 to 7. The RecyclerView is in slot 2. Of the views passed in, only
                    // tvMessage is cleared below, besides the root.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 8, null, MemberExpiredBindingImpl.sViewsWithIds);
                    MemberExpiredBindingImpl binding = new MemberExpiredBindingImpl(null, view, 0, (ConstraintLayout) objects[4], (AppCompatImageView) objects[5], (AppCompatImageView) objects[6], (AppCompatImageView) objects[7], (RecyclerView) objects[2], (AppCompatTextView) objects[1], (AppCompatTextView) objects[3]);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout)objects[0]).setTag(null);
                    binding.tvMessage.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout layout_setting_member_due_in_7_days. Its binding class uses idIndexMap
                // and dirtyFlags where the Impl classes use sViewsWithIds and mDirtyFlags.
                case 35: {
                    if (!"layout/layout_setting_member_due_in_7_days_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for layout_setting_member_due_in_7_days is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    object = MemberDueIn7DaysBinding.idIndexMap;
                    // 18 slots, 0 to 17. The constructor takes 17 views, one for each slot from 1
                    // to 17.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 18, null, MemberDueIn7DaysBinding.idIndexMap);
                    // The root in slot 0 is cast to FrameLayout when it is cleared below, unlike
                    // the ConstraintLayout roots of most other cases; the layout must keep that
                    // root type or the clear throws.
                    MemberDueIn7DaysBinding binding = new MemberDueIn7DaysBinding(null, view, 0, (ConstraintLayout) objects[16], (ConstraintLayout) objects[9], (ConstraintLayout) objects[10], (ConstraintLayout) objects[6], (ComposeView) objects[17], (ConstraintLayout) objects[12], (AppCompatImageView) objects[13], (AppCompatImageView) objects[14], (AppCompatImageView) objects[15], (AppCompatImageView) objects[8], (LinearLayoutCompat) objects[7], (AppCompatTextView) objects[3], (AppCompatTextView) objects[2], (AppCompatTextView) objects[4], (AppCompatTextView) objects[5], (AppCompatTextView) objects[1], (AppCompatTextView) objects[11]);
                    binding.dirtyFlags = -1L;
                    ((FrameLayout)objects[0]).setTag(null);
                    binding.tvMemberExpiredTime.setTag(null);
                    binding.tvMemberFlag.setTag(null);
                    binding.tvMessage.setTag(null);
                    binding.tvMorePackages.setTag(null);
                    binding.tvPhone.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout item_slide_to_enter.
                case 34: {
                    if (!"layout/item_slide_to_enter_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for item_slide_to_enter is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    // One slot and a null table, read only so that the root LinearLayout's tag can
                    // be cleared; the constructor receives no child views.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 1, null, null);
                    SlideToEnterItemBinding binding = new SlideToEnterItemBinding(null, view, 0);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout)objects[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout item_setting_member_card. Unlike the mapBindings cases, this case sets no
                // flag word, clears no tags and calls neither setRootTag nor invalidateAll; it
                // passes just the root view to the constructor once the tag check passes.
                case 33:
                    if (!"layout/item_setting_member_card_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for item_setting_member_card is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    return new MemberCardBinding(view);
                // Layout item_referrer_list.
                case 32: {
                    if (!"layout/item_referrer_list_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for item_referrer_list is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    // Three slots and a null table. The constructor reads slot 2 then slot 1; slot
                    // 0 is the root LinearLayout.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 3, null, null);
                    ReferrerItemBinding binding = new ReferrerItemBinding(null, view, 0, (AppCompatTextView) objects[2], (AppCompatTextView) objects[1]);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout)objects[0]).setTag(null);
                    binding.tvDesc.setTag(null);
                    binding.tvTitle.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout item_points_mall_product_list.
                case 31: {
                    if (!"layout/item_points_mall_product_list_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for item_points_mall_product_list is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    object = PointsMallProductItemBinding.idIndexMap;
                    // 4 slots. The constructor takes slots 2, 3 and 1; the view in slot 3 is
                    // passed in but is not among those cleared below.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 4, null, PointsMallProductItemBinding.idIndexMap);
                    PointsMallProductItemBinding binding = new PointsMallProductItemBinding(null, view, 0, (AppCompatTextView) objects[2], (AppCompatTextView) objects[3], (AppCompatTextView) objects[1]);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout)objects[0]).setTag(null);
                    binding.tvDesc.setTag(null);
                    binding.tvTitle.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout item_points_details.
                case 30: {
                    if (!"layout/item_points_details_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for item_points_details is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    object = PointsDetailsItemBinding.idIndexMap;
                    // 11 slots, 0 to 10. The three LinearLayouts in slots 8 to 10 are passed first
                    // and keep their tags; the seven text views in slots 1 to 7 are all cleared
                    // below.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 11, null, PointsDetailsItemBinding.idIndexMap);
                    PointsDetailsItemBinding binding = new PointsDetailsItemBinding(null, view, 0, (LinearLayout) objects[10], (LinearLayout) objects[8], (LinearLayout) objects[9], (AppCompatTextView) objects[7], (AppCompatTextView) objects[6], (AppCompatTextView) objects[3], (AppCompatTextView) objects[5], (AppCompatTextView) objects[2], (AppCompatTextView) objects[1], (AppCompatTextView) objects[4]);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout)objects[0]).setTag(null);
                    binding.tvAfterAmount.setTag(null);
                    binding.tvAmount.setTag(null);
                    binding.tvCreateTime.setTag(null);
                    binding.tvOrderId.setTag(null);
                    binding.tvRemark.setTag(null);
                    binding.tvType.setTag(null);
                    binding.tvTypeId.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout item_opensource_specification.
                case 29: {
                    if (!"layout/item_opensource_specification_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for item_opensource_specification is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    // 7 slots and a null table. The third constructor argument here is 1, and
                    // every view passed in, slots 1 to 6, is cleared below.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 7, null, null);
                    OpenSourceItemBindingImpl binding = new OpenSourceItemBindingImpl(null, view, 1, (AppCompatImageView) objects[1], (AppCompatTextView) objects[3], (AppCompatTextView) objects[4], (AppCompatTextView) objects[6], (AppCompatTextView) objects[2], (AppCompatTextView) objects[5]);
                    binding.dirtyFlags = -1L;
                    binding.ivArrow.setTag(null);
                    ((ConstraintLayout)objects[0]).setTag(null);
                    binding.tvCoordinate.setTag(null);
                    binding.tvLicense.setTag(null);
                    binding.tvLicenseText.setTag(null);
                    binding.tvName.setTag(null);
                    binding.tvUrl.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout item_more_package.
                case 28: {
                    if (!"layout/item_more_package_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for item_more_package is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    object = MorePackageItemBindingImpl.sViewsWithIds;
                    // Two slots; slot 1 holds a VerticalTextView, and only the root in slot 0 is
                    // cleared.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 2, null, MorePackageItemBindingImpl.sViewsWithIds);
                    MorePackageItemBindingImpl binding = new MorePackageItemBindingImpl(null, view, 0, (VerticalTextView) objects[1]);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout)objects[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout item_head_referrer.
                case 27: {
                    if (!"layout/item_head_referrer_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for item_head_referrer is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    object = ItemHeadReferrerBindingImpl.sViewsWithIds;
                    // 9 slots, 0 to 8. Slot 8 is passed as a plain View, so any view type in that
                    // slot passes the cast.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 9, null, ItemHeadReferrerBindingImpl.sViewsWithIds);
                    // Of the seven views passed in, four are cleared below along with the root;
                    // the image view, two of the text views and the plain View keep their tags.
                    ItemHeadReferrerBindingImpl binding = new ItemHeadReferrerBindingImpl(null, view, 0, (ConstraintLayout) objects[1], (ComposeView) objects[4], (AppCompatImageView) objects[7], (AppCompatTextView) objects[2], (AppCompatTextView) objects[6], (AppCompatTextView) objects[5], (AppCompatTextView) objects[3], (View) objects[8]);
                    binding.mDirtyFlags = -1L;
                    binding.clTotalScore.setTag(null);
                    binding.composeInviteNow.setTag(null);
                    ((ConstraintLayout)objects[0]).setTag(null);
                    binding.tvDetail.setTag(null);
                    binding.tvTotalScope.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout item_head_points_mall. Only the tag check runs here; the root view alone
                // is handed to the constructor.
                case 26:
                    if (!"layout/item_head_points_mall_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for item_head_points_mall is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    return new PointsMallHeadBindingImpl(view);
                // Layout item_bill_record_month.
                case 25: {
                    if (!"layout/item_bill_record_month_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for item_bill_record_month is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    object = BillMonthRecordBindingImpl.sViewsWithIds;
                    // 4 slots. The image view in slot 3 is passed first but is not cleared below;
                    // the two text views in slots 1 and 2 are.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 4, null, BillMonthRecordBindingImpl.sViewsWithIds);
                    BillMonthRecordBindingImpl binding = new BillMonthRecordBindingImpl(null, view, 0, (AppCompatImageView) objects[3], (AppCompatTextView) objects[1], (AppCompatTextView) objects[2]);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout)objects[0]).setTag(null);
                    binding.tvDate.setTag(null);
                    binding.tvTotalIncomeAmount.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout item_bill_record_day. Only the tag check runs here before the root view
                // is passed to the constructor.
                case 24:
                    if (!"layout/item_bill_record_day_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for item_bill_record_day is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    return new ItemBillRecordDayBindingImpl(view);
                // Layout item_bill_edit. Same pattern: a tag check, then the root view alone goes
                // to the constructor.
                case 23:
                    if (!"layout/item_bill_edit_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for item_bill_edit is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    return new ItemBillEditBindingImpl(view);
                // Layout item_all_product_card, handled like the other single-argument cases.
                case 22:
                    if (!"layout/item_all_product_card_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for item_all_product_card is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    return new ItemAllProductCardBindingImpl(view);
                // Layout fragment_web_view.
                case 21: {
                    if (!"layout/fragment_web_view_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for fragment_web_view is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    object = WebViewBindingImpl.sViewsWithIds;
                    // 4 slots. The root in slot 0 is passed to the constructor as a
                    // ConstraintLayout, so its tag is cleared through rootContainer below rather
                    // than through objects[0].
                    objects = ViewDataBindingAccess.mapBindings(null, view, 4, null, WebViewBindingImpl.sViewsWithIds);
                    // The title bar in slot 2 and the WebView in slot 3 are passed in but not
                    // cleared.
                    WebViewBindingImpl binding = new WebViewBindingImpl(null, view, 0, (ContentLoadingProgressBar) objects[1], (ConstraintLayout) objects[0], (CommonTitleBar) objects[2], (WebView) objects[3]);
                    binding.mDirtyFlags = -1L;
                    binding.progressBar.setTag(null);
                    binding.rootContainer.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout fragment_date_style_b.
                case 20: {
                    if (!"layout/fragment_date_style_b_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for fragment_date_style_b is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    // 3 slots and a null table. The third constructor argument here is 2.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 3, null, null);
                    DateStyleBBindingImpl binding = new DateStyleBBindingImpl(null, view, 2, (AppCompatTextView) objects[2], (AppCompatTextView) objects[1]);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout)objects[0]).setTag(null);
                    binding.tvDay.setTag(null);
                    binding.tvMonth.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout fragment_date_style_a.
                case 19: {
                    if (!"layout/fragment_date_style_a_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for fragment_date_style_a is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    object = DateStyleABindingImpl.sViewsWithIds;
                    // 5 slots. The constructor takes slots 4, 1, 2 and 3; the three text views are
                    // cleared below, the image view in slot 4 is not.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 5, null, DateStyleABindingImpl.sViewsWithIds);
                    DateStyleABindingImpl binding = new DateStyleABindingImpl(null, view, 3, (AppCompatImageView) objects[4], (AppCompatTextView) objects[1], (AppCompatTextView) objects[2], (AppCompatTextView) objects[3]);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout)objects[0]).setTag(null);
                    binding.tvDay.setTag(null);
                    binding.tvMonth.setTag(null);
                    binding.tvYear.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout dialog_points_details.
                case 18: {
                    if (!"layout/dialog_points_details_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for dialog_points_details is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    object = PointsDetailsBindingImpl.sViewsWithIds;
                    // 5 slots. None of the four child views passed in are cleared; only the root
                    // LinearLayout in slot 0 is.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 5, null, PointsDetailsBindingImpl.sViewsWithIds);
                    PointsDetailsBindingImpl binding = new PointsDetailsBindingImpl(null, view, 0, (FrameLayout) objects[1], (RecyclerView) objects[4], (SmartRefreshLayout) objects[3], (AppCompatImageView) objects[2]);
                    binding.mDirtyFlags = -1L;
                    ((LinearLayout)objects[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout dialog_learn_more.
                case 17: {
                    if (!"layout/dialog_learn_more_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for dialog_learn_more is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    object = LearnMoreBindingImpl.sViewsWithIds;
                    // 4 slots. Of the three children, only the progress bar in slot 1 is cleared
                    // below.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 4, null, LearnMoreBindingImpl.sViewsWithIds);
                    LearnMoreBindingImpl binding = new LearnMoreBindingImpl(null, view, 0, (CommonTitleBar) objects[2], (ContentLoadingProgressBar) objects[1], (WebView) objects[3]);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout)objects[0]).setTag(null);
                    binding.progressBar.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout dialog_bill_record_by_month.
                case 16: {
                    if (!"layout/dialog_bill_record_by_month_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for dialog_bill_record_by_month is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    object = BillRecordByMonthBindingImpl.sViewsWithIds;
                    // 13 slots, 0 to 12. The constructor takes slots 1 to 12, one each, and its
                    // third argument is 6.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 13, null, BillRecordByMonthBindingImpl.sViewsWithIds);
                    // Five text views are cleared below; the StrokeTextView in slot 4, the lists,
                    // the refresh layout and the icon are not.
                    BillRecordByMonthBindingImpl binding = new BillRecordByMonthBindingImpl(null, view, 6, (ConstraintLayout) objects[8], (ComposeView) objects[10], (FrameLayout) objects[6], (RecyclerView) objects[12], (SmartRefreshLayout) objects[11], (AppCompatTextView) objects[3], (AppCompatTextView) objects[2], (AppCompatTextView) objects[9], (AppCompatTextView) objects[5], (AppCompatTextView) objects[1], (StrokeTextView) objects[4], (AppCompatImageView) objects[7]);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout)objects[0]).setTag(null);
                    binding.tvCurrentHourMinute.setTag(null);
                    binding.tvCurrentIncomeExpenditureSituationAmount.setTag(null);
                    binding.tvDayMonthDayofweek.setTag(null);
                    binding.tvDrivingStatus.setTag(null);
                    binding.tvHourMinute.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout dialog_bill_record_by_day.
                case 15: {
                    if (!"layout/dialog_bill_record_by_day_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for dialog_bill_record_by_day is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    object = BillRecordByDayBindingImpl.sViewsWithIds;
                    // 19 slots, 0 to 18. The constructor takes all of slots 1 to 18, and slots 9
                    // and 12 are passed as plain Views.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 19, null, BillRecordByDayBindingImpl.sViewsWithIds);
                    BillRecordByDayBindingImpl binding = new BillRecordByDayBindingImpl(null, view, 6, (ConstraintLayout) objects[10], (ConstraintLayout) objects[16], (ConstraintLayout) objects[8], (CommonTitleBar) objects[7], (ConstraintLayout) objects[6], (AppCompatImageView) objects[13], (AppCompatImageView) objects[11], (AppCompatImageView) objects[18], (LinearLayoutCompat) objects[17], (RecyclerView) objects[15], (SmartRefreshLayout) objects[14], (AppCompatTextView) objects[5], (AppCompatTextView) objects[4], (AppCompatTextView) objects[3], (AppCompatTextView) objects[2], (AppCompatTextView) objects[1], (View) objects[9], (View) objects[12]);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout)objects[0]).setTag(null);
                    binding.tvAlmanacYi.setTag(null);
                    binding.tvDrivingStartLocation.setTag(null);
                    binding.tvStartDrivingTime.setTag(null);
                    binding.tvTotalExpenditureAmount.setTag(null);
                    binding.tvTotalIncomeAmount.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout dialog_bill_edit. Only the tag check runs here; the root view alone goes
                // to the constructor.
                case 14:
                    if (!"layout/dialog_bill_edit_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for dialog_bill_edit is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    return new BillEditBindingImpl(view);
                // Layout dialog_amount_input.
                case 13: {
                    if (!"layout/dialog_amount_input_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for dialog_amount_input is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    object = DialogAmountInputBindingImpl.sViewsWithIds;
                    // 4 slots. Slot 0, the root, is passed as the last constructor argument and
                    // cleared below through rootContainer.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 4, null, DialogAmountInputBindingImpl.sViewsWithIds);
                    DialogAmountInputBindingImpl binding = new DialogAmountInputBindingImpl(null, view, 0, (BottomActionBarView) objects[3], (AmountKeyboardView) objects[2], (FrameLayout) objects[1], (ConstraintLayout) objects[0]);
                    binding.mDirtyFlags = -1L;
                    binding.rootContainer.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout activity_starting_console.
                case 12: {
                    if (!"layout/activity_starting_console_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for activity_starting_console is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    object = StartingConsoleBindingImpl.sViewsWithIds;
                    // 22 slots, 0 to 21. The constructor takes every slot including slot 0, which
                    // it receives as the ConstraintLayout that is cleared below as rootContainer.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 22, null, StartingConsoleBindingImpl.sViewsWithIds);
                    // The third argument here is 6. The ViewPager2 in slot 15 and the ComposeView
                    // in slot 21 are among the views that keep their tags.
                    StartingConsoleBindingImpl binding = new StartingConsoleBindingImpl(null, view, 6, (SkewedRectangleView) objects[10], (BlurView) objects[1], (BlurView) objects[2], (BlurView) objects[3], (ConstraintLayout) objects[17], (ConstraintLayout) objects[11], (ComposeView) objects[21], (WeatherGradientBackgroundView) objects[9], (AppCompatImageView) objects[16], (AppCompatImageView) objects[13], (AppCompatImageView) objects[20], (AppCompatImageView) objects[14], (LinearLayoutCompat) objects[18], (LinearLayoutCompat) objects[19], (ConstraintLayout) objects[0], (AppCompatTextView) objects[5], (AppCompatTextView) objects[4], (SpacedGregorianTextView) objects[7], (AppCompatTextView) objects[12], (AppCompatTextView) objects[8], (AppCompatTextView) objects[6], (ViewPager2) objects[15]);
                    binding.mDirtyFlags = -1L;
                    binding.blurDebugReplayContainer.setTag(null);
                    binding.blurRecordContainer.setTag(null);
                    binding.blurSettingContainer.setTag(null);
                    binding.rootContainer.setTag(null);
                    binding.tvAlmanacJi.setTag(null);
                    binding.tvAlmanacYi.setTag(null);
                    binding.tvDate.setTag(null);
                    binding.tvTodayEventDesc.setTag(null);
                    binding.tvWeather.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout activity_splash.
                case 11: {
                    if (!"layout/activity_splash_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for activity_splash is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    object = SplashBindingImpl.sViewsWithIds;
                    // Two slots. The root in slot 0 is passed as the first view argument and
                    // cleared through rootContainer; the image view in slot 1 is not cleared.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 2, null, SplashBindingImpl.sViewsWithIds);
                    SplashBindingImpl binding = new SplashBindingImpl(null, view, 0, (ConstraintLayout) objects[0], (AppCompatImageView) objects[1]);
                    binding.mDirtyFlags = -1L;
                    binding.rootContainer.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout activity_setting_main. Only the tag check runs here before the root view
                // is passed to the constructor.
                case 10:
                    if (!"layout/activity_setting_main_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for activity_setting_main is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    return new SettingMainBindingImpl(view);
                // Layout activity_setting_common, with the same single-argument pattern.
                case 9:
                    if (!"layout/activity_setting_common_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for activity_setting_common is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    return new SettingCommonBindingImpl(view);
                // Layout activity_referrer.
                case 8: {
                    if (!"layout/activity_referrer_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for activity_referrer is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    object = ReferrerActivityBinding.idIndexMap;
                    // 4 slots. The root in slot 0 is a LinearLayout passed to the constructor and
                    // cleared through rootContainer; the title bar, list and refresh layout keep
                    // their tags.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 4, null, ReferrerActivityBinding.idIndexMap);
                    ReferrerActivityBinding binding = new ReferrerActivityBinding(null, view, 0, (CommonTitleBar) objects[1], (LinearLayout) objects[0], (RecyclerView) objects[3], (SmartRefreshLayout) objects[2]);
                    binding.dirtyFlags = -1L;
                    binding.rootContainer.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout activity_points_withdrawal. Only the tag check runs here; the root view
                // alone goes to the constructor.
                case 7:
                    if (!"layout/activity_points_withdrawal_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for activity_points_withdrawal is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    return new PointsWithdrawalBindingImpl(view);
                // Layout activity_points_mall.
                case 6: {
                    if (!"layout/activity_points_mall_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for activity_points_mall is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    object = PointsMallActivityBinding.idIndexMap;
                    // 4 slots, with the same shape as activity_referrer, except that the root is a
                    // ConstraintLayout and slot 2 holds a RelativeLayout.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 4, null, PointsMallActivityBinding.idIndexMap);
                    PointsMallActivityBinding binding = new PointsMallActivityBinding(null, view, 0, (CommonTitleBar) objects[1], (ConstraintLayout) objects[0], (RecyclerView) objects[3], (RelativeLayout) objects[2]);
                    binding.dirtyFlags = -1L;
                    binding.rootContainer.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout activity_opensource_specification.
                case 5: {
                    if (!"layout/activity_opensource_specification_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for activity_opensource_specification is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    object = OpenSourceSpecificationBinding.idIndexMap;
                    // 4 slots. The root in slot 0 is a LinearLayoutCompat passed as the third view
                    // argument and cleared through rootContainer.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 4, null, OpenSourceSpecificationBinding.idIndexMap);
                    OpenSourceSpecificationBinding binding = new OpenSourceSpecificationBinding(null, view, 0, (CommonTitleBar) objects[1], (RelativeLayout) objects[2], (LinearLayoutCompat) objects[0], (RecyclerView) objects[3]);
                    binding.dirtyFlags = -1L;
                    binding.rootContainer.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout activity_login.
                case 4: {
                    if (!"layout/activity_login_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for activity_login is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    object = LoginActivityBinding.sViewsWithIds;
                    // 17 slots, 0 to 16. Slot 0, the root, is the OverScrollView passed last and
                    // cleared below as viewOsv.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 17, null, LoginActivityBinding.sViewsWithIds);
                    LoginActivityBinding binding = new LoginActivityBinding(null, view, 3, (ConstraintLayout) objects[15], (AppCompatCheckBox) objects[5], (ConstraintLayout) objects[4], (AppCompatEditText) objects[2], (AppCompatEditText) objects[1], (Guideline) objects[12], (AppCompatImageView) objects[14], (AppCompatImageView) objects[11], (AppCompatTextView) objects[8], (ConstraintLayout) objects[7], (ConstraintLayout) objects[9], (AppCompatTextView) objects[16], (AppCompatTextView) objects[3], (AppCompatTextView) objects[13], (AppCompatTextView) objects[10], (AppCompatTextView) objects[6], (OverScrollView) objects[0]);
                    // Three listeners are created before the flag word is set and before
                    // invalidateAll runs, so they already exist when that call is made. Each gets
                    // a distinct number, 0, 1 and 2 here and 3 for activity_all_product_list; a
                    // new listener must take an unused number.
                    binding.agreementListener = new TextInverseListener(binding, 0);
                    binding.smsListener = new TextInverseListener(binding, 1);
                    binding.phoneListener = new TextInverseListener(binding, 2);
                    // This class names its flag word dirtyFlags, not mDirtyFlags.
                    binding.dirtyFlags = -1L;
                    binding.cbAgreement.setTag(null);
                    binding.clLogin.setTag(null);
                    binding.etMsg.setTag(null);
                    binding.etPhone.setTag(null);
                    binding.tvGetSms.setTag(null);
                    binding.viewOsv.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout activity_dashboard, the largest case.
                case 3: {
                    if (!"layout/activity_dashboard_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for activity_dashboard is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    object = ActivityDashboardBindingImpl.sViewsWithIds;
                    // 45 slots, 0 to 44. The constructor's third argument is 13, and slot 0 is the
                    // ConstraintLayout that is cleared below as rootContainer.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 45, null, ActivityDashboardBindingImpl.sViewsWithIds);
                    // Slots 38 and 41 are plain Views; slots 29 and 33 are VerticalTextViews; slot
                    // 25 is a Barrier. Any slot whose view type changes in the layout needs its
                    // cast changed here too.
                    ActivityDashboardBindingImpl binding = new ActivityDashboardBindingImpl(null, view, 13, (SkewedRectangleView) objects[20], (BlurView) objects[7], (BlurView) objects[8], (BlurView) objects[9], (ConstraintLayout) objects[21], (LinearLayoutCompat) objects[35], (SelectableLayout) objects[13], (SelectableLayout) objects[15], (ComposeView) objects[44], (FrameLayout) objects[26], (FrameLayout) objects[27], (FrameLayout) objects[31], (WeatherGradientBackgroundView) objects[19], (AppCompatImageView) objects[28], (AppCompatImageView) objects[30], (AppCompatImageView) objects[32], (AppCompatImageView) objects[23], (AppCompatImageView) objects[24], (LinearLayoutCompat) objects[42], (LinearLayoutCompat) objects[36], (LinearLayoutCompat) objects[39], (ConstraintLayout) objects[0], (Barrier) objects[25], (AppCompatTextView) objects[4], (AppCompatTextView) objects[3], (AppCompatTextView) objects[10], (AppCompatTextView) objects[11], (AppCompatTextView) objects[2], (AppCompatTextView) objects[22], (AppCompatTextView) objects[34], (VerticalTextView) objects[29], (AppCompatTextView) objects[43], (AppCompatTextView) objects[18], (VerticalTextView) objects[33], (AppCompatTextView) objects[1], (AppCompatTextView) objects[6], (AppCompatTextView) objects[37], (AppCompatTextView) objects[16], (AppCompatTextView) objects[12], (AppCompatTextView) objects[14], (AppCompatTextView) objects[40], (AppCompatTextView) objects[17], (AppCompatTextView) objects[5], (View) objects[38], (View) objects[41]);
                    // Nineteen views are cleared below, among them the three BlurView containers
                    // and the two total panels; the rest of the 45 slots keep their tags.
                    binding.mDirtyFlags = -1L;
                    binding.blurDebugReplayContainer.setTag(null);
                    binding.blurRecordContainer.setTag(null);
                    binding.blurSettingContainer.setTag(null);
                    binding.clTotalExpenditure.setTag(null);
                    binding.clTotalIncome.setTag(null);
                    binding.rootContainer.setTag(null);
                    binding.tvAlmanacJi.setTag(null);
                    binding.tvAlmanacYi.setTag(null);
                    binding.tvAreaType.setTag(null);
                    binding.tvCurrentLocation.setTag(null);
                    binding.tvDay.setTag(null);
                    binding.tvGpsSignalStrengthValue.setTag(null);
                    binding.tvMonth.setTag(null);
                    binding.tvTemperature.setTag(null);
                    binding.tvTotalDistanceValue.setTag(null);
                    binding.tvTotalExpenditure.setTag(null);
                    binding.tvTotalIncome.setTag(null);
                    binding.tvTotalTimeValue.setTag(null);
                    binding.tvWeather.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout activity_all_product_list.
                case 2: {
                    if (!"layout/activity_all_product_list_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for activity_all_product_list is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    object = AllProductListBindingImpl.sViewsWithIds;
                    // 13 slots. The root in slot 0 is a LinearLayoutCompat cleared as
                    // rootContainer; slot 3 holds an OverScrollView and slot 5 a
                    // FullyExpandedRecyclerView.
                    objects = ViewDataBindingAccess.mapBindings(null, view, 13, null, AllProductListBindingImpl.sViewsWithIds);
                    AllProductListBindingImpl binding = new AllProductListBindingImpl(null, view, 1, (CommonTitleBar) objects[2], (AppCompatEditText) objects[1], (LinearLayoutCompat) objects[6], (LinearLayoutCompat) objects[11], (LinearLayout) objects[4], (LinearLayoutCompat) objects[0], (FullyExpandedRecyclerView) objects[5], (AppCompatTextView) objects[8], (AppCompatTextView) objects[7], (AppCompatTextView) objects[9], (AppCompatTextView) objects[12], (AppCompatTextView) objects[10], (OverScrollView) objects[3]);
                    // This listener takes number 3, after the 0 to 2 used for activity_login, and
                    // like those it is created before the flag word is set and invalidateAll runs.
                    binding.agentIdListener = new TextInverseListener(binding, 3);
                    binding.dirtyFlags = -1L;
                    binding.etAgentId.setTag(null);
                    binding.rootContainer.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // Layout activity_about. Only the tag check runs here before the root view is
                // passed to the constructor.
                case 1:
                    if (!"layout/activity_about_0".equals(tag)) {
                        object = ComposeUtils.concatObject(tag, "The tag for activity_about is invalid. Received: ");
                        throw new IllegalArgumentException((String) object);
                    }
                    return new AboutBindingImpl(view);
                // Reached only if LAYOUT_INDEXES holds an index that has no case below. Every
                // index from 1 to 40 has one, so an index added to the table needs a matching
                // case, or getDataBinder returns null for that layout.
                default:
                    break;
            }
        } else {
            // Reached only for a known layout whose root has a null tag; an unknown layout has
            // already returned null above.
            throw new RuntimeException("view must have a tag");
        }
        // Reached only through the default branch of the switch; every listed case either returns
        // or throws.
        return null;
    }

    @Override                    // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        // Tags are looked up in LayoutIdMap.INTEGER_TAG_TO_LAYOUT_ID, and the result is cast to
        // Integer.
        Integer layoutIdValue = (Integer) LayoutIdMap.INTEGER_TAG_TO_LAYOUT_ID.get(tag);
        // An unknown tag gives 0, which is never a valid resource id and is also absent from
        // LAYOUT_INDEXES, so passing it on to getDataBinder returns null.
        return layoutIdValue == null ? 0 : layoutIdValue.intValue();
    }
}
