package galraria.ml.bind;

/**
 * Indicates a failure of validation due to absence of an ID.
 */
public class MissingIdentifierException extends GlobalValidationException
{
}
