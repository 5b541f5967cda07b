/*
 * Binds table paging parameters from a request, turns the row offset and page length into a
 * 1-based page number, and packs a Spring Data Page back into a DataTableReturnObject with the
 * client's sEcho. Field defaults and the setters keep start and length non-null; the @Min limits
 * apply only when the object is validated, as in findPage.
 */
package live.jialing.core.web.paging;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import live.jialing.util.mapper.JsonMapper;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;

/**
 * PageUtil
 */
public class PageUtil implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sEcho;
    
    @NotNull(message = "iDisplayStart不能为空")
    @Min(value = 0, message = "iDisplayStart从0开始")
    private Integer iDisplayStart = 0;
    
    @NotNull(message = "iDisplayLength不能为空")
    @Min(value = 1, message = "iDisplayLength从1开始")
    private Integer iDisplayLength = 25;
    
    private String sortType;


    public String getsEcho() {
        return sEcho;
    }

    public void setsEcho(String sEcho) {
        this.sEcho = sEcho;
    }

    public Integer getiDisplayStart() {
        return iDisplayStart;
    }

    public void setiDisplayStart(Integer iDisplayStart) {
        // A null start falls back to the first row instead of storing null.
        if(Objects.isNull(iDisplayStart)){
            iDisplayStart = 0;
        }
        this.iDisplayStart = iDisplayStart;
    }

    public Integer getiDisplayLength() {
        return iDisplayLength;
    }

    public void setiDisplayLength(Integer iDisplayLength) {
        if(Objects.isNull(iDisplayLength)){
            iDisplayLength = 25;
        } else if(iDisplayLength == -1){//如果-1则查询全部
            iDisplayLength = 9999;
        }
        this.iDisplayLength = iDisplayLength;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
    
    public DataTableReturnObject returnObject(Page page) {
	long totalRecords = 0;
	long totalDisplayRecords = 0;
	int totalPages = 0;
	List jsonData = Lists.newArrayList();
	// An empty page yields zero counts and a fresh empty list; both record totals get the same
	// total count.
	if (page.getTotalElements() > 0) {
	    totalRecords = page.getTotalElements();
	    totalDisplayRecords = page.getTotalElements();
	    totalPages = page.getTotalPages();
	    jsonData = page.getContent();
	}
	return new DataTableReturnObject(totalRecords, totalDisplayRecords, totalPages, sEcho, jsonData);
    }
    
    public String returnJson (Page page) {
	return JsonMapper.toJson(returnObject(page));
    }
    
    public int getPageNumber() {
	// Integer division rounds down to the containing page: start 30 with length 25 gives 30/25+1 =
	// 2. This relies on a length of at least 1.
	return this.iDisplayStart / this.iDisplayLength + 1;
    }
    
    public static PageRequest buildPageRequest(int pageNumber, int pageSize, Sort sort) {
	// Turns the 1-based page number back into the 0-based index that PageRequest expects.
	return new PageRequest(pageNumber - 1, pageSize, sort);
    }
    
}
