package galraria.ml.bind;

/**
 * Indicates a failure of validation; thrown while unmarshalling too.
 */
public abstract class ValidationException extends UnmarshalException
{
    ValidationException()
    { }
}
