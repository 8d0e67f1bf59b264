/*
 * Startup hooks: initJson installs the parser behind JsonHelper, and initLog sets the prefix,
 * printer and control that LogHelper builds schedulers from.
 */
package extra.i.common.helper;

import extra.i.common.log.ILogControl;
import extra.i.common.log.ILogPrinter;
import extra.i.common.parse.IParse;

public class InitHelper {

    public static void  initJson(IParse parser){
        JsonHelper.setParser(parser);
    }

    public static void initLog(String prefix, ILogPrinter printer, ILogControl control){
        LogHelper.config(prefix,printer,control);
    }
}
