package com.calvera.home;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
