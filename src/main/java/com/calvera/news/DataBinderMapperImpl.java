/*
 * Data binding mapper for the news module; it declares nothing beyond its superclass.
 */
package com.calvera.news;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
