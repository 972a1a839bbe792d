package app;

/**
 * Marker interface for applications.
 */
public interface NSDLApp
{

}
