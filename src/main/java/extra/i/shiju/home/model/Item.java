/*
 * Holds a single text value that can be read through getText but not set.
 */
package extra.i.shiju.home.model;

public class Item {

    private String text;

    public String getText() {
        return text;
    }
}
