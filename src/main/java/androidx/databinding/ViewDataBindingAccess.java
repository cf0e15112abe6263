package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Opens the two protected ViewDataBinding steps that com.renneTo.carlogbook.DataBinderMapperImpl
 * performs itself when it builds a binding: mapping the views and tagging the root.
 */
public final class ViewDataBindingAccess {
  private ViewDataBindingAccess() {
  }

  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  public static void setRootTag(ViewDataBinding binding, View root) {
    binding.setRootTag(root);
  }
}
