package androidx.databinding;

/**
 * Stands in for the aggregating mapper the data-binding compiler writes into the app: it holds
 * the app module's mapper, com.braravan.DataBinderMapperImpl, and through it the libraries' ones.
 * The app mapper is named rather than constructed, because the compiled slice leaves it out while
 * some of its binding classes are missing; once it is in the build it is found here unchanged.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.braravan");
    }
}
