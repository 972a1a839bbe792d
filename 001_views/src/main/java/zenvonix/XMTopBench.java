package zenvonix;

/**
 * Marks the bench at the top of a sketch.
 */
public interface XMTopBench {
}
