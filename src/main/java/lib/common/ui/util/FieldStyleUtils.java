package lib.common.ui.util;

/**
 * The common UI module's name of common.text.FieldStyleUtils.
 */
public class FieldStyleUtils extends common.text.FieldStyleUtils {
}
