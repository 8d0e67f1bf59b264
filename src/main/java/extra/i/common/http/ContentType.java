/*
 * Names the three request body kinds: form-encoded, JSON and binary stream.
 */
package extra.i.common.http;

/**
 * 请求体类型：表单、JSON、二进制流（文件上传）。
 */
public enum ContentType {
	APP_FORM_URLENCODED, APP_JSON, APP_OCTET_STREAM
}
