/*
 * Registers one module's mapper with the merged mapper when constructed, so binding lookups are
 * handed on to it.
 */
package androidx.databinding;

/**
 * The app's merged mapper, as a compiler would generate it: the app's own mapper and, through its
 * dependencies, every module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.quarevex.djsmf.DataBinderMapperImpl());
    }
}
