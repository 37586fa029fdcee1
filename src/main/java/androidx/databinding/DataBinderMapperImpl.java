package androidx.databinding;

/**
 * The app's merged data-binding mapper, which DataBindingUtil loads by this name: it adds the
 * app module's mapper, and through its dependencies those of commonlib, feature_course, the
 * list-adapter library and the base adapters.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melveren.pianoclass_student.DataBinderMapperImpl());
  }
}
