/*
 * Gives static access to a VariantsConfigs taken from CDIHelper in a static initializer; refresh
 * reloads it, and getVariant returns its base URL.
 */
package extra.i.component.helper;

import extra.i.component.http.VariantsConfigs;

/**
 * variants helper.
 */
public class VariantsHelper {
    private static VariantsConfigs variantsConfigs = null;
    static {
        variantsConfigs = CDIHelper.getInstance().variantsConfigs;
    }

    public static void refresh() {
        variantsConfigs.reload();
    }

    public static String getVariant() {
        return variantsConfigs.getBaseUrl();
    }
}
