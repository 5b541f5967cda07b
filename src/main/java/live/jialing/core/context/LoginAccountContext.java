/*
 * Reports the current login's account name, account ID and user ID.
 */
package live.jialing.core.context;

/**
 * 帐号上下文
 */
public interface LoginAccountContext {
    public String currentLoginAccount();

    public Long currentLoginAccountId();

    public Long currentLoginUserId();
}
