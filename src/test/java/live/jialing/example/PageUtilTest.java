/*
 * Unit tests for PageUtil, which turns DataTables start and length values into a page number and
 * turns a Spring Page into the DataTables reply object and its JSON.
 */
package live.jialing.example;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Arrays;
import java.util.Collections;

import live.jialing.core.web.paging.DataTableReturnObject;
import live.jialing.core.web.paging.PageUtil;

import org.junit.Test;
import org.skyscreamer.jsonassert.JSONAssert;
import org.springframework.data.domain.PageImpl;

/**
 * PageUtil's paging and its DataTables output.
 */
public class PageUtilTest {

    @Test
    public void pageNumberFromStartAndLength() {
        PageUtil pageUtil = new PageUtil();
        pageUtil.setiDisplayStart(20);
        pageUtil.setiDisplayLength(10);
        // Page numbers count from 1 here: 20 / 10 + 1 = 3.
        assertThat(pageUtil.getPageNumber()).isEqualTo(3);
    }

    @Test
    public void emptyPageGivesZerosAndJsonMatchesObject() throws Exception {
        PageUtil pageUtil = new PageUtil();
        pageUtil.setsEcho("7");
        DataTableReturnObject empty = pageUtil.returnObject(new PageImpl<>(Collections.emptyList()));
        // Summing the three totals checks in one assertion that all of them are zero.
        assertThat(empty.getiTotalRecords() + empty.getiTotalDisplayRecords() + empty.getiTotalPages()).isZero();
        assertThat(empty.getAaData()).isEmpty();

        // A strict JSON comparison: exactly these fields, with sEcho carried over as the string
        // "7" and both items on a single page.
        JSONAssert.assertEquals("{iTotalRecords:2,iTotalDisplayRecords:2,iTotalPages:1,sEcho:'7',aaData:['a','b']}",
                pageUtil.returnJson(new PageImpl<>(Arrays.asList("a", "b"))), true);
    }
}
