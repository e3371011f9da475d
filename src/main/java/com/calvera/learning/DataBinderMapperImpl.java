package com.calvera.learning;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
