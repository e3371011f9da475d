package com.calvera.baseresource.base;

import com.calvera.baselibrary.base.BaseApplicationLib;

/**
 * The Application base of the resource layer.
 */
public class BaseApplicationRes extends BaseApplicationLib {
}
