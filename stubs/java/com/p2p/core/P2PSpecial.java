// Stand-in for the P2P SDK's P2PSpecial: HttpSend logs in to the P2P account server through the
// app's com.cydara HTTP code and hands the session to the device stand-in for p2pConnect.
package com.p2p.core;

import com.cydara.entity.LoginResult;
import com.cydara.http.HttpMethods;
import com.cydara.subscribers.SubscriberListener;

public class P2PSpecial {

    public static class HttpSend {
        private static final HttpSend INSTANCE = new HttpSend();

        public static HttpSend getInstance() {
            return INSTANCE;
        }

        public void login(String account, String password, final SubscriberListener<LoginResult> listener) {
            HttpMethods.getInstance().login(account, password, new SubscriberListener<LoginResult>() {
                @Override
                public void onStart() {
                    listener.onStart();
                }

                @Override
                public void onNext(LoginResult result) {
                    if ("0".equals(result.getError_code())) {
                        P2PHandler.getInstance().setSession(result.getUserID(),
                                result.getP2PVerifyCode1(), result.getP2PVerifyCode2());
                    }
                    listener.onNext(result);
                }

                @Override
                public void onError(String message, Throwable e) {
                    listener.onError(message, e);
                }
            });
        }
    }
}
