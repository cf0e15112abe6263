package setting.adapter;

import com.renneTo.carlogbook.bussiness.setting.enums.CardAnimationMode;

public abstract class CardAnimationModeMapping {
    public static final int[] $SwitchMap$com$renneTo$carlogbook$bussiness$setting$enums$CardAnimationMode;

    // Maps each mode's ordinal to its switch label; constants missing at runtime are skipped.
    static {
        // The array is sized from values() at run time. Entries that are never set stay 0, which
        // matches neither label 1 nor 2.
        int[] mapping = new int[CardAnimationMode.values().length];
        try {
            mapping[CardAnimationMode.FADE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CardAnimationMode.SLIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneTo$carlogbook$bussiness$setting$enums$CardAnimationMode = mapping;
    }
}
