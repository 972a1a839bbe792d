package galraria.ml.bind;

/**
 * Indicates that a value does not satisfy the constraint of its type.
 */
public abstract class TypeConstraintException extends RuntimeException
{
    protected TypeConstraintException()
    { }
}
