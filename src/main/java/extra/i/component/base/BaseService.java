package extra.i.component.base;

import android.app.Service;

/**
 * 基础服务
 */
public abstract class BaseService extends Service {

}
