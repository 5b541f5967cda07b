/*
 * Serializable holder for one string token value, read and written through a plain getter and
 * setter pair.
 */
package live.jialing.core.auth;

import java.io.Serializable;

/**
 * 令牌，按其字符串值查找
 */
public class Token implements Serializable {

    private static final long serialVersionUID = 1L;

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
