/*
 * Stand-in for Java Advanced Imaging: a cache of computed tiles.
 */
package javax.media.jai;

public interface TileCache {
}
