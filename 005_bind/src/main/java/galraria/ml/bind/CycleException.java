package galraria.ml.bind;

/**
 * Indicates a failure of validation due to an ID-ID cycle in a document tree.
 */
public class CycleException extends GlobalValidationException
{
}
