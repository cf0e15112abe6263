/*
 * Declares the Hilt activity-component entry point for AllProductListActivity, linked by
 * @OriginatingElement, whose one method hands the activity to the component for injection.
 */
package app.setting.bridge;

import com.renneTo.carlogbook.bussiness.setting.view.activity.AllProductListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = AllProductListActivity.class)
@GeneratedEntryPoint
public interface AllProductListActivityInjector {
  void injectAllProductListActivity(AllProductListActivity activity);
}
