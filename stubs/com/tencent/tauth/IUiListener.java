// Stand-in for the QQ Connect SDK's com.tencent.tauth.IUiListener (answer of a QQ sign-in or API call).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
