package androidx.databinding;

/**
 * The application's mapper, which the build generates into the app: it merges this module's mapper
 * and, through its collectDependencies, the base adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jallenor.ok.DataBinderMapperImpl());
  }
}
