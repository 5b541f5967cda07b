/*
 * Gives Spring MVC controllers shared helpers: it builds "redirect:" and "forward:" view names,
 * catches any exception a handler throws and renders an error view, and registers binder editors
 * that turn request strings into Double, Date and java.time values. Subclasses inherit the
 * annotated exception handler and binder setup, so their own handlers get them too.
 */
package live.jialing.core.web.controller;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import live.jialing.util.mapper.LocaleDateTimeEditor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.beans.propertyeditors.CustomNumberEditor;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.InitBinder;

/**
 * @Description: Controller的重用性基类，URL重定向，异常处理，参数类型转换
 */

public abstract class CustomBaseController {

    /**
     * Static and bound to this base class, so errors from every subclass are logged under this
     * class's name.
     */
    protected static Logger logger = LoggerFactory.getLogger(CustomBaseController.class);

    /**
     * 重定向到一个URL。
     */
    protected String redirect(String url) {
        // The URL is trimmed before prefixing; a null URL throws NullPointerException.
        return "redirect:" + url.trim();
    }

    /**
     * 转向本系统中的一个URL。
     */
    protected String forward(String url) {
        return "forward:" + url.trim();
    }

    /**
     * 处理Controller内的异常.
     */
    @ExceptionHandler(Exception.class)
    public String exception(Exception ex, HttpServletRequest request, HttpServletResponse response) {
        // The full stack trace is logged here because the view receives only the message text.
        logger.error(ex.getMessage(), ex);
        response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        // The message, which may be null, is exposed to the "error/500" view under the attribute
        // "exceptionMsg".
        request.setAttribute("exceptionMsg", ex.getMessage());
        return "error/500";
    }
    
    /**
     * 初始化参数注解
     * @param binder
     */
    @InitBinder  
    protected void initBinder(WebDataBinder binder) {  
        // The true flag lets an empty parameter bind as null instead of failing conversion.
        binder.registerCustomEditor(Double.class, new CustomNumberEditor(Double.class, true));
        //设置日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  
        // Non-lenient parsing rejects an impossible day such as month 2 day 30 instead of rolling
        // it over into the next month.
        sdf.setLenient(false);
        binder.registerCustomEditor(Date.class, new CustomDateEditor(sdf, true));
        
        // Each java.time type gets its own pattern, so a LocalDateTime parameter must carry both
        // date and seconds-precision time.
        binder.registerCustomEditor(LocalDateTime.class, new LocaleDateTimeEditor(LocalDateTime.class, "yyyy-MM-dd HH:mm:ss", true));
        binder.registerCustomEditor(LocalDate.class, new LocaleDateTimeEditor(LocalDate.class, "yyyy-MM-dd", true));
        binder.registerCustomEditor(LocalTime.class, new LocaleDateTimeEditor(LocalTime.class, "HH:mm:ss", true));

    }  

}
