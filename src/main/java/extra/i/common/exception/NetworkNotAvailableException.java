/*
 * Declares an unchecked exception with no added fields, constructors or message.
 */
package extra.i.common.exception;

public class NetworkNotAvailableException extends RuntimeException {
}
