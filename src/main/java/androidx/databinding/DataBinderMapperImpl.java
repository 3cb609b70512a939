package androidx.databinding;

/**
 * The app's root mapper, as the data binding compiler would generate it; DataBindingUtil uses it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Registers the only child mapper; MergedDataBinderMapper asks each registered mapper in turn.
     */
    DataBinderMapperImpl() {
        addMapper(new com.prilania.mooda.DataBinderMapperImpl());
    }
}
