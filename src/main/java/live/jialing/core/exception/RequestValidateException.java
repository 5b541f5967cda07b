/*
 * Unchecked exception for a request that failed validation. Its four constructors mirror
 * RuntimeException: no argument, a message, a cause, or both.
 */
package live.jialing.core.exception;

/**
 * 请求验证未通过的异常
 */
public class RequestValidateException extends RuntimeException {
    private static final long serialVersionUID = 2835858588043657301L;

    public RequestValidateException() {
    }

    public RequestValidateException(String message) {
        super(message);
    }

    public RequestValidateException(Throwable cause) {
        super(cause);
    }

    public RequestValidateException(String message, Throwable cause) {
        super(message, cause);
    }
}
