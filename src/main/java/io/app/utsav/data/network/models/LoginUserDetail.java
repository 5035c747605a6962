/*
 * Response model holding a LoginUserDetailData payload plus a local isSocialLogin flag that stays
 * false until setSocialLogin(true) is called.
 */
package io.app.utsav.data.network.models;

public class LoginUserDetail extends CommonResponse{
    private LoginUserDetailData data;
    private boolean isSocialLogin=false;

    public LoginUserDetailData getData() {
        return data;
    }

    public void setData(LoginUserDetailData data) {
        this.data = data;
    }

    public boolean isSocialLogin() {
        return isSocialLogin;
    }

    public void setSocialLogin(boolean socialLogin) {
        isSocialLogin = socialLogin;
    }
}
