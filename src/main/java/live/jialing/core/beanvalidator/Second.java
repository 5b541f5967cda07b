/*
 * Empty marker interface which, like First, serves as a bean-validation group.
 */
package live.jialing.core.beanvalidator;

public interface Second {
}
