/*
 * Serializes objects to JSON text with one shared Jackson ObjectMapper and turns Jackson's checked
 * exception into an unchecked one.
 */
package live.jialing.util.mapper;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 基于Jackson的JSON转换工具
 */
public class JsonMapper {

    /**
     * Created once and reused by every call.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    /**
     * 把对象写成JSON字符串
     */
    public static String toJson(Object object) {
        try {
            return mapper.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            // Wrapping the checked exception means callers need no throws clause, and the cause is
            // kept.
            throw new IllegalArgumentException(e);
        }
    }
}
