/*
 * A shared-preferences key constant, typeKey, with the value 1.
 */
package extra.i.component.constants;

/**
 * sharePreference key配置
 *
 */
public interface SpKeys {
    Integer typeKey = 1;
}
