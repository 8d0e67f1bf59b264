/*
 * Pairs a function name with its arguments for a call into the web page. create returns null
 * instead of an instance when the name is null, so callers must check the result.
 */
package extra.i.component.web.bean;

public class WebCall {

    private WebCall() {
    }

    private String funcName;
    private Object[] args;

    public static WebCall create(String funcName, Object... args) {
        WebCall webCall = null;
        if (funcName != null) {
            webCall = new WebCall();
            webCall.funcName = funcName;
            webCall.args = args;
        }
        return webCall;
    }

    public String getFuncName() {
        return funcName;
    }

    public Object[] getArgs() {
        return args;
    }

    /**
     * Holds a single public name, set by the constructor.
     */
    public static class WebFunc {
        public WebFunc(String name) {
            this.name = name;
        }

        public String name;
    }
}
