/*
 * Login result that is both cacheable and Parcelable. It wraps one LoginUserDetailData and a
 * social-login flag. VerificationInteractorImpl delivers it through onLoginDone. Parcelling writes
 * the nested data first and the flag second as one byte, and the Parcel constructor reads them
 * back in that order.
 */
package io.app.utsav.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.app.utsav.data.cache.base.Cacheble;

public class LoginUserDetail implements Cacheble, Parcelable {


    public static final Creator<LoginUserDetail> CREATOR = new Creator<LoginUserDetail>() {
        @Override
        public LoginUserDetail createFromParcel(Parcel in) {
            return new LoginUserDetail(in);
        }

        @Override
        public LoginUserDetail[] newArray(int size) {
            return new LoginUserDetail[size];
        }
    };
    private LoginUserDetailData data;
    /**
     * This flag starts false and is only set from outside.
     */
    private boolean isSocialLogin = false;

    public LoginUserDetail() {
    }

    protected LoginUserDetail(Parcel in) {
        data = in.readParcelable(LoginUserDetailData.class.getClassLoader());
        // Reads the flag after the nested data, matching writeToParcel. Any nonzero byte means
        // true.
        isSocialLogin = in.readByte() != 0;
    }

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

    @Override
    public String key() {
        // The same fixed string for every instance, whatever data it holds.
        return "temp key";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
        // The flag becomes one byte, 1 or 0, to pair with the nonzero test in the Parcel
        // constructor.
        dest.writeByte((byte) (isSocialLogin ? 1 : 0));
    }
}
