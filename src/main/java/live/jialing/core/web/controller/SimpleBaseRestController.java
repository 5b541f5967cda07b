/*
 * Exposes generic REST endpoints for entity type T: a paged list, create, update, delete and fetch
 * by id, each sent to the service that the subclass returns from getService(). The list path takes
 * "search_" parameters from getSearchParams, page position and size from a bound PageUtil, and
 * wraps the service's Page in a DataTableReturnObject. Create and update validate the bound entity
 * with different groups, First and Second.
 */
package live.jialing.core.web.controller;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import live.jialing.core.beanvalidator.First;
import live.jialing.core.beanvalidator.Second;
import live.jialing.core.domain.DomainEntity;
import live.jialing.core.service.GeneralService;
import live.jialing.core.web.paging.DataTableReturnObject;
import live.jialing.core.web.paging.PageUtil;

import org.apache.commons.lang3.Validate;
import org.springframework.data.domain.Page;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/** 
 * @Description: 简单的Rest初级封装类
 */

public abstract class SimpleBaseRestController<T extends DomainEntity, ID extends Serializable>  extends GeneralRestController {
	/**
	 * 每个子类都必须和具体的service进行关联，获取相应的service
	 * @return
	 */
	public abstract GeneralService<T, ID> getService();
	
	
	/**
	 * With no value path, this GET and the POST below share the controller's base path and are
	 * told apart only by HTTP method.
	 */
	@RequestMapping(method = RequestMethod.GET,  produces = "application/json;charset=UTF-8")
	public DataTableReturnObject findPage (HttpServletRequest request, @Validated PageUtil pageUtil) {
		// Page numbers are 1-based from getPageNumber, so start 50 with length 25 asks for page 3;
		// sorting is passed as null.
		Page<T> objs = getService().findPage(getSearchParams(request), pageUtil.getPageNumber(), pageUtil.getiDisplayLength(), null);
		return pageUtil.returnObject(objs);
	}
	
	@RequestMapping(method = RequestMethod.POST,  produces = "application/json;charset=UTF-8")
	public void create (HttpServletRequest request, @Validated(value = { First.class }) T domain) {
        getService().add(domain);
    }

	@RequestMapping(value = "/{id}",method = RequestMethod.PUT,  produces = "application/json;charset=UTF-8")
	public void update (HttpServletRequest request, @PathVariable("id") ID id, @Validated(value = { Second.class }) T domain) {
	    	// A body id takes precedence over the path id; the path id only fills in a missing
	    	// one.
	    	if(domain.getId() == null ) {
	    		domain.setId(id);
	    	}
		getService().edit(domain);
    }
	
	@RequestMapping(value = "/{id}",method = RequestMethod.DELETE,  produces = "application/json;charset=UTF-8")
	public void delete (HttpServletRequest request, @PathVariable("id") ID id) {
	    // Validate.notNull throws NullPointerException carrying this message when the id is null.
	    Validate.notNull(id, "id参数为空！");
	    getService().remove(id);
    }
	
	@RequestMapping(value="/{id}",method = RequestMethod.GET,  produces = "application/json;charset=UTF-8")
	public T findByPK (HttpServletRequest request, @PathVariable("id") ID id) {
		Validate.notNull(id, "id参数为空！");
		return getService().findByPK(id);
    }

}
