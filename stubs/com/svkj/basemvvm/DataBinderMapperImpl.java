// Stand-in for the private com.svkj.basemvvm library's mapper (not served here): it binds no layouts.
package com.svkj.basemvvm;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
