/*
 * Maps each integer binding-variable id, 0 to 6, to its variable name, with id 0 meaning "_all";
 * the map is filled once when the class loads.
 */
package app.databinding;

import android.util.SparseArray;

public abstract class BindingVariableNames {

  public static final SparseArray<String> sMapper = new SparseArray<String>(7);
  static {
    sMapper.put(0, "_all");
    sMapper.put(1, "bean");
    sMapper.put(2, "data");
    sMapper.put(3, "isEdit");
    sMapper.put(4, "progress");
    sMapper.put(5, "userInfo");
    sMapper.put(6, "viewModel");
  }
}
