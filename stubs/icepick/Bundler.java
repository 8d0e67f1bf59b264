// Stand-in for icepick's icepick.Bundler: the type of the per-helper table of custom field writers (the
// checked-in helpers register none).
package icepick;

/**
 * Declares no put or get, unlike icepick's Bundler.
 */
public interface Bundler<T> {
}
