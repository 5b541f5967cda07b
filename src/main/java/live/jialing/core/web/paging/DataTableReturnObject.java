/*
 * Carries one page of table data back to the client as JSON: total counts, page count, the echoed
 * sEcho token and the row list. Getter names such as getiTotalRecords keep the single-letter
 * prefixes, so the JSON properties come out as iTotalRecords, sEcho and aaData.
 */
package live.jialing.core.web.paging;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

/**
 * DataTableReturnObject
 * 
 */
public class DataTableReturnObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private long iTotalRecords;

    private long iTotalDisplayRecords;
    
    /**
     * Zero when the source page was empty, as set by PageUtil.returnObject.
     */
    private int iTotalPages;
    
    /**
     * The value the client sent in its request, returned unchanged so it can match responses to
     * requests.
     */
    private String sEcho;

    /**
     * Raw list of row objects; its element type depends on the entity being paged.
     */
    private List aaData;
    
    public DataTableReturnObject() {
    }
    
    public DataTableReturnObject(long totalRecords, long totalDisplayRecords, int iTotalPages, String echo, List jsonData) {
	iTotalRecords = totalRecords;
	iTotalDisplayRecords = totalDisplayRecords;
	this.iTotalPages = iTotalPages;
	this.sEcho = echo;
	aaData = jsonData;
    }

    @JsonInclude
    public long getiTotalRecords() {
        return iTotalRecords;
    }

    public void setiTotalRecords(long iTotalRecords) {
        this.iTotalRecords = iTotalRecords;
    }
    
    @JsonInclude
    public long getiTotalDisplayRecords() {
        return iTotalDisplayRecords;
    }

    public void setiTotalDisplayRecords(long iTotalDisplayRecords) {
        this.iTotalDisplayRecords = iTotalDisplayRecords;
    }
    
    @JsonInclude
    public int getiTotalPages() {
        return iTotalPages;
    }

    public void setiTotalPages(int iTotalPages) {
        this.iTotalPages = iTotalPages;
    }
    
    @JsonInclude
    public String getsEcho() {
        return sEcho;
    }

    public void setsEcho(String sEcho) {
        this.sEcho = sEcho;
    }
    
    @JsonInclude
    public List getAaData() {
        return aaData;
    }

    public void setAaData(List aaData) {
        this.aaData = aaData;
    }

}
