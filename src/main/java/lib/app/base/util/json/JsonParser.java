package lib.app.base.util.json;

/**
 * The lib.app name of {@link app.module.base.util.json.JsonParser}.
 */
public class JsonParser extends app.module.base.util.json.JsonParser {
}
