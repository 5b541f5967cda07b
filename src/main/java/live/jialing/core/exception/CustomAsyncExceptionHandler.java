package live.jialing.core.exception;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.interceptor.AsyncUncaughtExceptionHandler;

/**
 * 自定义次线程异常拦截输出器，useful when the methods of concern
 * return void and therefore cannot propagate any Exception back
 * to the caller.
 */
public class CustomAsyncExceptionHandler implements AsyncUncaughtExceptionHandler {
    /**
     * Logs failures from async methods that return void and so cannot pass exceptions back to a
     * caller.
     */
    protected static Logger logger = LoggerFactory.getLogger(CustomAsyncExceptionHandler.class);

    @Override
    public void handleUncaughtException(Throwable throwable, Method method, Object... params) {
        logger.error("Async Exception message - " + throwable.getMessage());
        logger.error("Async Method name - " + method.getName());

        // Each argument goes on its own error line; only the message is logged, not the stack
        // trace.
        for (Object param : params) {
            logger.error("Async Parameter value - " + param);
        }
    }
}
