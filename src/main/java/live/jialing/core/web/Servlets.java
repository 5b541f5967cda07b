/*
 * Thin static wrapper that delegates prefixed request-parameter extraction to Spring's WebUtils.
 */
package live.jialing.core.web;

import java.util.Map;

import javax.servlet.ServletRequest;

import org.springframework.web.util.WebUtils;

/**
 * Http与Servlet工具类
 */
public class Servlets {

    /**
     * 取得带相同前缀的请求参数，返回的参数名已去除前缀；单值为String，多值为String[]
     */
    public static Map<String, Object> getParametersStartingWith(ServletRequest request, String prefix) {
        // With prefix search_, a parameter search_title=fi yields the key title mapped to fi.
        return WebUtils.getParametersStartingWith(request, prefix);
    }
}
