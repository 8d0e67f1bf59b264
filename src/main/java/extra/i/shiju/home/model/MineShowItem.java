/*
 * Empty class with no fields or methods.
 */
package extra.i.shiju.home.model;

public class MineShowItem {
}
