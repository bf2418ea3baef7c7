package errors;

/**
 * Helpers for raising errors.
 */
public final class ErrorHelper {
  /**
   * Hands {@code message} to {@link ErrorRaiser#raise} and returns its result.
   */
  public static final Void fail(String message) {
    // The return type is Void, so a call can stand as the return expression of a Void method.
    return ErrorRaiser.raise(message);
  }
}
