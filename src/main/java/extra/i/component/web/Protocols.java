/*
 * Constant table of the handlers H5 pages may call. Each ProtocolBean pairs a handler class with
 * the name the page sends, plus an optional title and a url that ExecuteFactory applies as the
 * callback when the caller passes none. allProtocols is the full set, while shareOnlyProtocols and
 * navigationProtocols are narrower sets a host can register instead to limit what a page can
 * invoke. The name "show" appears three times, told apart only by title (Certification,
 * CreditBase, CreditDIY), so a lookup keyed by name alone, as in ActionSecheduler, keeps just the
 * last of them it accepts.
 */
package extra.i.component.web;

import extra.i.component.web.bean.ProtocolBean;
import extra.i.component.web.protocol.impl.AddBasicInfoExecute;
import extra.i.component.web.protocol.impl.CheckpaypwdExecute;
import extra.i.component.web.protocol.impl.CloseExecute;
import extra.i.component.web.protocol.impl.CreditAuthExecute;
import extra.i.component.web.protocol.impl.CreditBaseExecute;
import extra.i.component.web.protocol.impl.CreditSelfExecute;
import extra.i.component.web.protocol.impl.GoBackExecute;
import extra.i.component.web.protocol.impl.GoExecute;
import extra.i.component.web.protocol.impl.HideCloseButtonExecute;
import extra.i.component.web.protocol.impl.LoginExecute;
import extra.i.component.web.protocol.impl.OpenUrlExecute;
import extra.i.component.web.protocol.impl.PayExecute;
import extra.i.component.web.protocol.impl.RefreshExecute;
import extra.i.component.web.protocol.impl.ResetPayPasswordExecute;
import extra.i.component.web.protocol.impl.ScanExecute;
import extra.i.component.web.protocol.impl.SetNavigationBarExecute;
import extra.i.component.web.protocol.impl.SetPayPasswordExecute;
import extra.i.component.web.protocol.impl.ShareExecute;
import extra.i.component.web.protocol.impl.StorageInfoDeleteExecute;
import extra.i.component.web.protocol.impl.StorageInfoGetExecute;
import extra.i.component.web.protocol.impl.StorageInfoSetExecute;

/**
 * 在H5里面定义的协议
 */
public interface Protocols {

    /**
     * Share, go and openurl are named constants because the same objects also fill the smaller
     * arrays below. ExecuteFactory caches handlers per bean, so a handler reached through any of
     * these arrays is one shared instance. The url onShareReturn becomes the share handler's
     * default callback.
     */
    ProtocolBean shareProtocol = ProtocolBean.create(ShareExecute.class, "share").setUrl("onShareReturn");

    /**
     * There is no setUrl here, so without a page-supplied callback the default is whatever url
     * ProtocolBean.create leaves on the bean.
     */
    ProtocolBean goProtocol = ProtocolBean.create(GoExecute.class, "go");

    /**
     * Also sits in navigationProtocols, next to go, for hosts that should only allow moving
     * between pages.
     */
    ProtocolBean openUrlProtocol = ProtocolBean.create(OpenUrlExecute.class, "openurl");

    /**
     * 全部协议列表
     */
    ProtocolBean[] allProtocols = new ProtocolBean[]{
            ProtocolBean.create(GoBackExecute.class, "back"),
            ProtocolBean.create(RefreshExecute.class, "refresh"),
            ProtocolBean.create(CloseExecute.class, "close"),
            ProtocolBean.create(LoginExecute.class, "login").setUrl("onAxdLogin"),
            ProtocolBean.create(AddBasicInfoExecute.class, "addBasicInfo"),
            ProtocolBean.create(PayExecute.class, "pay").setUrl("onPayReturn"),
            openUrlProtocol,
            ProtocolBean.create(SetPayPasswordExecute.class, "setPayPassword").setUrl("onAxdPayPasswordSet"),
            ProtocolBean.create(ResetPayPasswordExecute.class, "resetPayPassword").setUrl("onAxdPayPasswordReset"),
            shareProtocol,
            goProtocol,
            ProtocolBean.create(ScanExecute.class, "scan").setUrl("onScanReturn"),
            ProtocolBean.create(StorageInfoSetExecute.class, "storageInfoSet"),
            ProtocolBean.create(StorageInfoGetExecute.class, "storageInfoGet").setUrl("onStorageInfo"),
            ProtocolBean.create(StorageInfoDeleteExecute.class, "storageInfoDelete"),
            ProtocolBean.create(CreditAuthExecute.class, "show").setTitle("Certification"),
            ProtocolBean.create(CreditBaseExecute.class, "show").setTitle("CreditBase"),
            ProtocolBean.create(CreditSelfExecute.class, "show").setTitle("CreditDIY"),
            ProtocolBean.create(HideCloseButtonExecute.class, "hideCloseButton").setTitle("WebView"),
            ProtocolBean.create(SetNavigationBarExecute.class, "setNavigationBar").setTitle("WebView"),
            ProtocolBean.create(CheckpaypwdExecute.class, "checkpaypwd").setUrl("onPayCheckReturn"),
    };

    /**
     * 只含分享功能
     */
    ProtocolBean[] shareOnlyProtocols = new ProtocolBean[]{
            shareProtocol
    };

    /**
     * 只含页面间跳转
     */
    ProtocolBean[] navigationProtocols = new ProtocolBean[]{
            openUrlProtocol,
            goProtocol,
    };
}
