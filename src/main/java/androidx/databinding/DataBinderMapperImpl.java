package androidx.databinding;

/**
 * The mapper the runtime loads by this name (DataBindingUtil). It hands every lookup on to the
 * app's own mapper, which in turn adds the library adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.example.tiktok.DataBinderMapperImpl());
    }
}
