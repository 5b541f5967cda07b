/*
 * Runs JSR 303 validation for the given groups and turns any violations into one
 * ConstraintViolationException whose message joins every violation as property path, colon and
 * message.
 */
package live.jialing.core.beanvalidator;

import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.validation.Validator;

/**
 * JSR303 Validator的工具类
 */
public class BeanValidators {

    /**
     * 按校验组校验对象，有违反约束时抛出ConstraintViolationException，其消息为每项的"属性: 消息"
     */
    public static void validateWithException(Validator validator, Object object, Class<?>... groups) {
        Set<ConstraintViolation<Object>> violations = validator.validate(object, groups);
        // An empty set means the object met every constraint in the given groups, so the method
        // returns normally.
        if (!violations.isEmpty()) {
            // Entries are joined with comma and space in the set's iteration order, so two
            // violations on a and b give "a: m1, b: m2".
            String message = violations.stream()
                    .map(v -> v.getPropertyPath() + ": " + v.getMessage())
                    .collect(Collectors.joining(", "));
            throw new ConstraintViolationException(message, violations);
        }
    }
}
