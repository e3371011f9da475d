/*
 * The OA module's data binding mapper, which declares no layouts or methods of its own.
 */
package com.calvera.oa.hainan;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
