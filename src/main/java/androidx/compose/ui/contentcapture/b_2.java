/*
 * Static one-line wrappers over Android framework calls for scroll capture, view translation,
 * window rounded corners and render effects. Each method forwards its arguments unchanged to one
 * framework constructor or method and returns what that call returns, with no state kept between
 * calls.
 */
package androidx.compose.ui.contentcapture;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.view.RoundedCorner;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class b_2 {

    public static ScrollCaptureTarget createScrollCaptureTarget(
            View view, Rect rect, Point ptr, ScrollCaptureCallback scrollCaptureCallback) {
        return new ScrollCaptureTarget(view, rect, ptr, scrollCaptureCallback);
    }

    /**
     * Reads the value stored under the same text key that setTranslatedText writes on the request
     * side, so the two stay in step.
     */
    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
        // Key of the text value.
        return response.getValue("android:text");
    }

    /**
     * supportedFormats is passed straight to the builder as its format flags; add the text with
     * setTranslatedText before building.
     */
    public static ViewTranslationRequest.Builder createTranslationRequestBuilder(
            AutofillId autofillId, long supportedFormats) {
        return new ViewTranslationRequest.Builder(autofillId, supportedFormats);
    }

    public static void setTranslatedText(
            ViewTranslationRequest.Builder request, TranslationRequestValue value) {
        // Key of the text value.
        request.setValue("android:text", value);
    }

    /**
     * Returns whatever getRoundedCorner yields for that position, which can be null when the
     * insets report no rounded corner there.
     */
    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        // 1 is the top-right corner position.
        return windowInsets.getRoundedCorner(1);
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        // 0 is the top-left corner position.
        return windowInsets.getRoundedCorner(0);
    }

    public static void applyRenderEffect(RenderNode torus, RenderEffect blur) {
        torus.setRenderEffect(blur);
    }

    /**
     * The body is empty, so a call has no effect.
     */
    public static void noOp() {}
}
