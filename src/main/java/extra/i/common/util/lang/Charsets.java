/*
 * Names common character sets as constants, each looked up once by Charset.forName when the
 * interface is first initialized; interface fields are implicitly public static final.
 */
package extra.i.common.util.lang;

import java.nio.charset.Charset;

/**
 * =============================================
 * =			                               =
 * = Description:  定义常用编码字符集		  		 =
 * =                          			 =
 * = 			                               =
 * =============================================
 */
public interface Charsets {

    public final static Charset UTF_8 = Charset.forName("UTF-8");

    public final static Charset GBK = Charset.forName("GBK");

    public static final Charset ISO_8859_1 = Charset.forName("ISO8859-1");
}
