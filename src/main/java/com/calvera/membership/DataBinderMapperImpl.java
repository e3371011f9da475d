package com.calvera.membership;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
