/*
 * Data binding mapper for this package, adding no members itself.
 */
package com.calvera.cmpt.pay;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
