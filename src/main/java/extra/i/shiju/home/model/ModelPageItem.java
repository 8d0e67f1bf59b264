/*
 * Name and value pair that exposes both fields through getters only.
 */
package extra.i.shiju.home.model;

public class ModelPageItem {

    private String name;

    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

}
