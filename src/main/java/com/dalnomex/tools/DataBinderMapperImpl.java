package com.dalnomex.tools;

/**
 * The widgets module has no data-binding layouts, so its mapper binds none.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
