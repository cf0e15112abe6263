/*
 * One Runnable type carries several unrelated deferred tasks, chosen by the kind code a:
 * delivering or failing an activity result request, retrying a locale check, writing a log line to
 * file, setting a typeface and moving a bottom sheet child. Each constructor fixes a and fills b,
 * c and d, whose types depend on a, and run casts them back to those types.
 */
package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.b3_2;
import com.blankj.utilcode.util.g0_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Locale;

public final class l_2 implements Runnable {

    /**
     * Task code; the first constructor takes it from the caller, and the others fix it at a value
     * from 2 to 5.
     */
    public final int a;

    public final int b;

    public final Object d;

    public final Object c;

    /**
     * Used for codes 0 and 1: d is a contract.ActivityResult for 0 and an
     * IntentSender.SendIntentException for 1.
     */
    public l_2(m_2 registry, int requestCode, Object resultType, int kind) {
        this.a = kind;
        this.c = registry;
        this.b = requestCode;
        this.d = resultType;
    }

    public l_2(Locale config, int subId, b3_2 callback) {
        a = 3;
        d = config;
        b = subId;
        c = callback;
    }

    public l_2(int whichButton, g0_2 config, String msg) {
        a = 4;
        b = whichButton;
        d = config;
        c = msg;
    }

    public l_2(TextView textView, Typeface tf, int style) {
        a = 2;
        d = textView;
        c = tf;
        b = style;
    }

    public l_2(BottomSheetBehavior sheet, View child, int state) {
        a = 5;
        c = sheet;
        d = child;
        b = state;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0: {
                result.RegistryState registry = (m_2) c;
                Object value = ((contract.ActivityResult) d).value;
                String key = (String) registry.requestCodeToKey.get(b);
                // Request codes with no registered key are dropped silently.
                if (key == null) return;

                result.CallbackHolder info = (result.CallbackHolder) registry.keyToCallback.get(key);
                if (info != null && info.callback != null) {
                    // A registered callback fires only if the key was still in launchedKeys; when
                    // remove returns false the result is discarded.
                    if (registry.launchedKeys.remove(key)) info.callback.onActivityResult(value);
                    return;
                }
                // Without a live callback, the result is dropped from pendingResults and parked in
                // parsedResults under its key.
                registry.pendingResults.remove(key);
                registry.parsedResults.put(key, value);
                return;
            }
            // Reports the send failure through a with result code 0 and an intent that carries the
            // exception as an extra.
            case 1:
                ((m_2) c).a(
                        b, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                                .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) d)
                );
                return;
            case 3:
                // Passes b + 1, so each rerun advances the counter carried in b by one, while d
                // and c are forwarded unchanged.
                LanguageUtils.pollCheckAppContextLocal((Locale) d, b + 1, (b3_2) c);
                return;
            case 4: {
                g0_2 tag = (g0_2) d;
                // The logged text is tag.c directly followed by the message with no separator:
                // tag.c "A" and message "B" give "AB".
                LogUtils.print2File(b, tag.a, tag.c + ((String) c));
                return;
            }
            case 5:
                ((BottomSheetBehavior) c).N((View) d, b, false);
                return;
            // Kind 2 is handled last; codes outside 0 to 5 match no case and do nothing.
            case 2:
                TextView textView = (TextView) d;
                textView.setTypeface((Typeface) c, b);
        }
    }

}
