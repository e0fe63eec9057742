package androidx.databinding;

/**
 * Generated code of the data-binding compiler, written here as source: the mapper that
 * DataBindingUtil creates. It holds the app's mapper, whose collectDependencies brings in the
 * ticketing module's, the chronoutils module's and the library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new quebec.artm.chrono.DataBinderMapperImpl());
  }
}
