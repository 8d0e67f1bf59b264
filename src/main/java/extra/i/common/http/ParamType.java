/*
 * How POST parameters are encoded: form fields, a JSON body or multipart.
 */
package extra.i.common.http;

public enum ParamType {
	normal, json, file
}
