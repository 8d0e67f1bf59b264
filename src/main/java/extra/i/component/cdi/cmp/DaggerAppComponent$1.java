/*
 * Declares an empty package-private class that holds no state or behavior.
 */
package extra.i.component.cdi.cmp;

class DaggerAppComponent$1 {}
