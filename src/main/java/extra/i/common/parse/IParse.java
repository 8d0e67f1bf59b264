package extra.i.common.parse;

import java.lang.reflect.Type;

/**
 * JSON 解析，JsonHelper 经由它转换对象。
 */
public interface IParse {

    /**
     * Serialises o to JSON text, the reverse of the fromJson methods.
     */
    String toJson(Object o);

    <T> T fromJson(String s, Class<T> t);

    /**
     * For generic types such as List&lt;User&gt; or IResult&lt;User&gt;.
     */
    <T> T fromJson(String s, Type t);
}
