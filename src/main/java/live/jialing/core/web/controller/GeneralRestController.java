/*
 * Gathers the request parameters whose names start with "search_" into a map that subclasses hand
 * to their services as query criteria.
 */
package live.jialing.core.web.controller;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import live.jialing.core.web.Servlets;

/**
 * 通用Rest的基类
 *
 */
public abstract class GeneralRestController {

	/**
	 * 获取查询条件参数
	 * 
	 * @param request
	 * @return
	 */
	public Map<String, Object> getSearchParams(final HttpServletRequest request) {
		Map<String, Object> searchParams = Servlets.getParametersStartingWith(request, "search_");
		return searchParams;
	}

}
