/*
 * Holds one shared zero-length Object array, so callers that need an empty array can reuse this
 * instance instead of allocating a new one.
 */
package extra.i.common.util.lang;

/**
 * =====================================================
 * =                                                   =
 * = Description:             数组                      =
 * =                                                   =
 * =                                                   =
 * ====================================================
 */
public abstract class Arrays {

    public static final Object[] EMPTY_OBJECTS = new Object[] { };

}
