/*
 * Gives the screens their server calls for sign-up, login, phone and password change, logout,
 * version check, account deletion, the IM signature, and Alipay or WeChat login and binding. Each
 * method passes an apiServer request and a BaseObserver to addDisposable, inherited from
 * BasePresenter. The observer forwards success to one RegisterView callback and a failure message
 * to showError. Several requests share a callback, so a view learns which one succeeded only from
 * what it sent. Every observer gets true as its second argument except the one in getVersion.
 */
package com.talsatra.jdsys.page.login.presenter;

import android.text.TextUtils;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseObserver;
import com.talsatra.jdsys.base.BasePresenter;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.login.bean.ImBean;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    public RegisterPresenter(RegisterView baseView) {
        super(baseView);
    }
    /**
     * This matches sendSmsRegister exactly: same sendSms endpoint, same successSendSms callback,
     * so either can be called for a code.
     */
    public void sendCode(BaseBean baseBean){
        addDisposable(apiServer.sendSms(baseBean), new BaseObserver<BaseResponse>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successSendSms(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
    public void sendSmsRegister(BaseBean baseBean) {
        addDisposable(apiServer.sendSms(baseBean), new BaseObserver<BaseResponse>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successSendSms(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * A successful sign-up is reported through successLogin, the same callback login, bindAli,
     * bindwx and bindTPNSToken use.
     */
    public void register(BaseBean loginBean) {
        addDisposable(apiServer.register(loginBean), new BaseObserver<BaseResponse>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successLogin(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });

    }

    public void login(BaseBean loginBean) {
        // getType() is dereferenced, so a null type throws NullPointerException before any request
        // is sent. Type "1" goes to apiServer.login. Any other value, for example "2", goes to
        // loginUserPassWord. Both branches report success through successLogin.
        if (loginBean.getType().equals("1")) {
            addDisposable(apiServer.login(loginBean), new BaseObserver<BaseResponse>(baseView, true) {
                @Override
                public void onSuccess(BaseResponse response) {
                    baseView.successLogin(response);
                }

                @Override
                public void onError(String msg) {
                    baseView.showError(msg);
                }
            });
        } else {
            addDisposable(apiServer.loginUserPassWord(loginBean), new BaseObserver<BaseResponse>(baseView, true) {
                @Override
                public void onSuccess(BaseResponse response) {
                    baseView.successLogin(response);
                }

                @Override
                public void onError(String msg) {
                    baseView.showError(msg);
                }
            });

        }

    }

    /**
     * Success goes to successChangePhone, the only caller of that callback here.
     */
    public void changePhone(BaseBean loginBean) {
            addDisposable(apiServer.updatePhoneById(loginBean), new BaseObserver<BaseResponse>(baseView,true){
                @Override
                public void onSuccess(BaseResponse response) {
                    baseView.successChangePhone(response);

                }

                @Override
                public void onError(String msg) {
                    baseView.showError(msg);
                }
            });

    }

    /**
     * No request body; the request carries only what apiServer adds itself.
     */
    public void loginOut() {
            addDisposable(apiServer.loginOut(), new BaseObserver<BaseResponse>(baseView, true) {
                @Override
                public void onSuccess(BaseResponse response) {
                    baseView.successLoginOut(response);
                }

                @Override
                public void onError(String msg) {

                    baseView.showError(msg);
                }
            });

    }

    /**
     * Success lands in successChangeWord, the same callback reSetPassWord uses, though the two hit
     * different endpoints (updatePassWord vs resetPassWord).
     */
    public void updatePassWord(BaseBean baseBean){
        addDisposable(apiServer.updatePassWord(baseBean), new BaseObserver<BaseResponse>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successChangeWord(response);
            }

            @Override
            public void onError(String msg) {

                baseView.showError(msg);
            }
        });

    }

    public void getVersion(String s) {
        // This is the only observer here built with false instead of true. The string is passed to
        // getAppVersion as given.
        addDisposable(apiServer.getAppVersion(s), new BaseObserver<BaseResponse>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successVersion(response);
            }

            @Override
            public void onError(String msg) {

                baseView.showError(msg);
            }
        });
    }

    public void reSetPassWord(BaseBean baseBean) {
        // Shares successChangeWord with updatePassWord, so a view issuing both cannot tell them
        // apart from the callback alone.
        addDisposable(apiServer.resetPassWord(baseBean), new BaseObserver<BaseResponse>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successChangeWord(response);
            }

            @Override
            public void onError(String msg) {

                baseView.showError(msg);
            }
        });
    }

    public void deleteAccout(){
        // No request body; success goes to successDeleteAccout.
        addDisposable(apiServer.deleteAccout(), new BaseObserver<BaseResponse>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successDeleteAccout(response);
            }

            @Override
            public void onError(String msg) {

                baseView.showError(msg);
            }
        });

    }
    public void getImUserSig(){
        // The observer is typed BaseResponse<ImBean>, so successgetUserSig receives the payload
        // already typed, without a cast.
        addDisposable(apiServer.getUserSig(), new BaseObserver<BaseResponse<ImBean>>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<ImBean> response) {

                baseView.successgetUserSig(response);
            }

            @Override
            public void onError(String msg) {

                baseView.showError(msg);
            }
        });
    }
    public void alipayLogin(String token,String type){
        // The token argument is what apiServer.alipayLogin receives. If no login token comes back,
        // that same incoming string, not anything from the response, is what gets passed to
        // aliNoBind.
        addDisposable(apiServer.alipayLogin(token), new BaseObserver<BaseResponse<BaseBean>>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<BaseBean> response) {
                // No token: the identity has no phone bound yet, so the screen sends the user to
                // bind one with this code.
                if (response.getDatas() == null || TextUtils.isEmpty(response.getDatas().getToken())) {
                    // The null check on getDatas() runs first, so getToken() is never called on a
                    // null body. RegisterView's default aliNoBind does nothing, and
                    // RegisterActivity does not override it, so there this branch has no effect.
                    baseView.aliNoBind(token);
                } else {
                    baseView.successAliLogin(response);
                }
            }

            @Override
            public void onError(String msg) {

                baseView.showError(msg);
            }
        });
    }
    /**
     * The branching matches alipayLogin and uses the same aliNoBind and successAliLogin callbacks,
     * so a view cannot tell from the callback whether WeChat or Alipay answered.
     */
    public void wxLogin(String token,String type){
        addDisposable(apiServer.wxLogin(token), new BaseObserver<BaseResponse<BaseBean>>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<BaseBean> response) {
                // No token: the identity has no phone bound yet, so the screen sends the user to
                // bind one with this code.
                if (response.getDatas() == null || TextUtils.isEmpty(response.getDatas().getToken())) {
                    baseView.aliNoBind(token);
                } else {
                    baseView.successAliLogin(response);
                }
            }

            @Override
            public void onError(String msg) {

                baseView.showError(msg);
            }
        });
    }
    public void bindAli(BaseBean token){
        // Binding an Alipay identity reports success as a login through successLogin.
        addDisposable(apiServer.bindAli(token), new BaseObserver<BaseResponse<BaseBean>>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<BaseBean> response) {

                baseView.successLogin(response);
            }

            @Override
            public void onError(String msg) {

                baseView.showError(msg);
            }
        });
    }
    public void bindwx(BaseBean token){
        // Binding a WeChat identity also reports through successLogin, like bindAli.
        addDisposable(apiServer.bindWX(token), new BaseObserver<BaseResponse<BaseBean>>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<BaseBean> response) {

                baseView.successLogin(response);
            }

            @Override
            public void onError(String msg) {

                baseView.showError(msg);
            }
        });
    }

    public void bindTPNSToken(String  token){
        // Registering the push token also reports success through successLogin, so a screen that
        // calls this right after logging in gets successLogin twice.
        addDisposable(apiServer.bindTPNSToken(token), new BaseObserver<BaseResponse<BaseBean>>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<BaseBean> response) {

                baseView.successLogin(response);
            }

            @Override
            public void onError(String msg) {

                baseView.showError(msg);
            }
        });
    }
}
