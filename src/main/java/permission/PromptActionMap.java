/*
 * Holds lookup tables from the ordinals of two prompt-action enums to case numbers starting at 1.
 * They are built once when the class initializes, so code that switches over those enums can
 * branch on an int. A slot left at 0 matches no case.
 */
package permission;

import com.renneTo.carlogbook.permission.InitialHomeLocationPromptAction;
import com.renneTo.carlogbook.permission.LocationPermissionPromptAction;

public abstract class PromptActionMap {
    public static final int[] $SwitchMap$com$renneTo$carlogbook$permission$InitialHomeLocationPromptAction;
    public static final int[] $SwitchMap$com$renneTo$carlogbook$permission$LocationPermissionPromptAction;

    // Maps enum ordinals to switch case labels; constants missing at runtime are skipped.
    static {
        // Sized by values().length so every ordinal has a slot; slots for constants not listed
        // here stay 0.
        int[] homeActions = new int[InitialHomeLocationPromptAction.values().length];
        try {
            homeActions[InitialHomeLocationPromptAction.ALREADY_GRANTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            homeActions[InitialHomeLocationPromptAction.SKIP_AUTOMATIC_PROMPT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            homeActions[InitialHomeLocationPromptAction.SHOW_FIRST_EDUCATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneTo$carlogbook$permission$InitialHomeLocationPromptAction = homeActions;
        // Filled the same way as the first table but independently: ALREADY_GRANTED maps to 1 in
        // both, and SHOW_FIRST_REQUEST and GUIDE_TO_SETTINGS map to 2 and 3 here.
        int[] permissionActions = new int[LocationPermissionPromptAction.values().length];
        try {
            permissionActions[LocationPermissionPromptAction.ALREADY_GRANTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            permissionActions[LocationPermissionPromptAction.SHOW_FIRST_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            permissionActions[LocationPermissionPromptAction.GUIDE_TO_SETTINGS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneTo$carlogbook$permission$LocationPermissionPromptAction = permissionActions;
    }

    public PromptActionMap() {
        super();
    }
}
