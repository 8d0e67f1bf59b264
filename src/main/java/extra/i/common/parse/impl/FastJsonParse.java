/*
 * Implements IParse by delegating straight to fastjson's static JSON methods; the Type overload
 * lets generic targets such as lists keep their element type.
 */
package extra.i.common.parse.impl;

import com.alibaba.fastjson.JSON;

import extra.i.common.parse.IParse;

import java.lang.reflect.Type;

/**
 * IParse 的 fastjson 实现。
 */
public class FastJsonParse implements IParse {

    @Override
    public String toJson(Object o) {
        return JSON.toJSONString(o);
    }

    @Override
    public <T> T fromJson(String s, Class<T> t) {
        return JSON.parseObject(s, t);
    }

    @Override
    public <T> T fromJson(String s, Type t) {
        return JSON.parseObject(s, t);
    }
}
