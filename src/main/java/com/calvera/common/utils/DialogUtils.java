package com.calvera.common.utils;

/**
 * The common module's name for core.app.base.util.DialogUtils.
 */
public class DialogUtils extends core.app.base.util.DialogUtils {
}
