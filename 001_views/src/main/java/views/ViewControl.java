package views;

/**
 * Interface implemented by a Control View
 */

public interface ViewControl{
}
