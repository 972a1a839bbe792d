package galraria.ml.bind;

/**
 * Indicates a failure of validation due to an IDREF value that is not
 * known to the document.
 */
public class ExternalReferenceException extends GlobalValidationException
{
}
