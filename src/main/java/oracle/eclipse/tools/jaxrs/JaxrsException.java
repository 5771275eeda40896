/*
 * Checked exception for failed tooling operations; both constructors pass the message, and
 * optionally the underlying cause, straight to Exception.
 */
package oracle.eclipse.tools.jaxrs;

/**
 * Thrown when a JAX-RS tooling operation, such as WADL to Java generation, fails.
 */
public class JaxrsException extends Exception {

    /**
     * Fixed serialization id, since Exception is Serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * @param message what went wrong
     */
    public JaxrsException(String message) {
        super(message);
    }

    /**
     * @param message what went wrong
     * @param cause the exception that caused it
     */
    public JaxrsException(String message, Throwable cause) {
        super(message, cause);
    }
}
