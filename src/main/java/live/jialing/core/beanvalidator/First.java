package live.jialing.core.beanvalidator;

/**
 * 校验组
 */
public interface First {
}
