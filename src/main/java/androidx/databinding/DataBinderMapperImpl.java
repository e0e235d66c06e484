package androidx.databinding;

/**
 * What the data binding compiler would generate: the entry mapper that the runtime loads by name,
 * merging the app's own mapper (com.talsara.logistics.DataBinderMapperImpl).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.talsara.logistics.DataBinderMapperImpl());
    }
}
