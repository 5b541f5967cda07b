/*
 * Property editor that parses text into LocalDate, LocalTime or LocalDateTime with one fixed
 * pattern and formats those values back to text. The target type given at construction picks the
 * parse method. Parse failures become IllegalArgumentException, and blank text maps to null only
 * when empty values are allowed.
 */
package live.jialing.util.mapper;

import java.beans.PropertyEditorSupport;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAccessor;

import org.apache.commons.lang3.StringUtils;

/**
 * LocalDateTime、LocalDate、LocalTime按格式与文本互相转换的属性编辑器
 */
public class LocaleDateTimeEditor extends PropertyEditorSupport {

    private final Class<?> type;

    private final DateTimeFormatter formatter;

    private final boolean allowEmpty;

    public LocaleDateTimeEditor(Class<?> type, String pattern, boolean allowEmpty) {
        this.type = type;
        // The pattern is compiled once, and an invalid pattern fails here at construction with
        // IllegalArgumentException.
        this.formatter = DateTimeFormatter.ofPattern(pattern);
        this.allowEmpty = allowEmpty;
    }

    /**
     * 文本不符合格式时抛出IllegalArgumentException，由绑定器记为类型不匹配
     */
    @Override
    public void setAsText(String text) {
        try {
            // Blank text becomes null only when allowEmpty is set; otherwise it reaches parse and
            // fails there.
            if (allowEmpty && StringUtils.isBlank(text)) {
                setValue(null);
            } else if (type == LocalDate.class) {
                setValue(LocalDate.parse(text, formatter));
            } else if (type == LocalTime.class) {
                setValue(LocalTime.parse(text, formatter));
            } else {
                // With pattern yyyy-MM-dd HH:mm:ss, the text "2026-12-01 10:11:12" becomes
                // 2026-12-01T10:11:12.
                setValue(LocalDateTime.parse(text, formatter));
            }
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    @Override
    public String getAsText() {
        Object value = getValue();
        // A null value formats as the empty string, and any non-null value must be a
        // TemporalAccessor or the cast fails.
        return value == null ? "" : formatter.format((TemporalAccessor) value);
    }
}
