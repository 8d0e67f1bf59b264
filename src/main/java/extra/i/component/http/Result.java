/*
 * Carries a parsed reply's data, success flag, code and message for the http layer; the error and
 * success factories build the short forms, and the full constructor is used by the result parser.
 */
package extra.i.component.http;

import extra.i.common.http.IResult;

import java.lang.reflect.Type;

/**
 *  请求返回结果
 */
public class Result<T> implements IResult {

    private T data;
    private boolean success;
    private String code;
    private String message;

    private Type type;

    public static Result error(String errorCode, String message) {
        Result result = new Result();
        // An error result's data is the result itself, so getData is non-null for it.
        result.data=result;
        result.success = false;
        result.code = errorCode;
        result.message = message;
        return result;
    }

    public static Result success(Object data) {
        Result result = new Result();
        result.data = data;
        result.success = true;
        // Success results get an empty code and no message.
        result.code = "";
        return result;
    }

    public Result() {
    }

    public Result(T data, boolean success, String code, String message, Type type) {
        this.data = data;
        this.success = success;
        this.code = code;
        this.message = message;
        this.type = type;
    }

    /**
     * 返回码
     */
    @Override
    public String getMessage() {
        // The code, not the text, comes back here; getErrorMessage gives the text.
        return code;
    }


    @Override
    public T getData() {
        return data;
    }

    /**
     * 返回错误信息
     */
    @Override
    public String getErrorMessage() {
        return message;
    }

    /**
     * 是否操作成功
     *
     * @return isSuccess
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

}
