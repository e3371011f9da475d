package com.calvera.examapply.xuzhou;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
