/*
 * Entry point installed in the activity component, which Hilt makes implement it; index 0 of
 * ActivityInjectListener casts the component to it to inject a WXPayEntryActivity.
 */
package app.ui.activity;

import com.renneTo.carlogbook.wxapi.WXPayEntryActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = WXPayEntryActivity.class)
public interface WXPayEntryActivityComponent {
    void injectWXPayEntryActivity(WXPayEntryActivity wXPayEntryActivity);
}
