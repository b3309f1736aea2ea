// Stand-in for the private ad library's mapper (not served here): it binds no layouts.
package com.hhjz.adlib;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
