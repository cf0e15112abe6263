package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it joins the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renneTo.carlogbook.DataBinderMapperImpl());
  }
}
