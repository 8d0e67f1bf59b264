package extra.i.component.constants;

import extra.i.component.http.NewRequestBuilder;
import extra.i.component.http.SdkParamBuilder;
import extra.i.component.http.parambuilder.NormalParamBuilder;

/**
 * RemoteService请求参数对象配置
 *
 */

public interface ParamBuilders {
    //新版请求参数
    NewRequestBuilder newRequestBuilder = new NewRequestBuilder();
    //SDK参数
    SdkParamBuilder sdkParamBuilder = new SdkParamBuilder();
    //普通参数
    NormalParamBuilder normalParamBuilder = new NormalParamBuilder();
}
