/*
 * Stores a Token and looks one up by its token string value.
 */
package live.jialing.core.auth;

public interface TokenService {
    public Token add(Token token);

    public Token find(String tokenValue);
}
