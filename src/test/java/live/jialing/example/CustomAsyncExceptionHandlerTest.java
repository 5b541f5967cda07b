/*
 * Checks that the async exception handler writes the exception message, the method name and every
 * argument to captured console output.
 */
package live.jialing.example;

import static org.assertj.core.api.Assertions.assertThat;

import live.jialing.core.exception.CustomAsyncExceptionHandler;

import org.junit.Rule;
import org.junit.Test;
import org.springframework.boot.test.rule.OutputCapture;

public class CustomAsyncExceptionHandlerTest {

    @Rule
    public OutputCapture output = new OutputCapture();

    @Test
    public void asyncHandlerLogsMessageMethodAndArguments() throws Exception {
        // String.trim only supplies a real Method object to pass in; it is never invoked.
        new CustomAsyncExceptionHandler().handleUncaughtException(new IllegalStateException("boom"),
                String.class.getMethod("trim"), "first-arg", 42);
        assertThat(output.toString()).contains("boom", "trim", "first-arg", "42");
    }
}
