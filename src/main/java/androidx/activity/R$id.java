package androidx.activity;

/**
 * 标识
 */

public final class R$id {

    /**
     * Activity被完全渲染的汇报
     */
    public static int report_drawn = 2131362317;

    /**
     * Activity的[OnBackPressedDispatcher]使用[Activity]拥有
     */
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131362630;

}
