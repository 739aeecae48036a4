// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.android.user.bean;

/** A user account; getMobile() is "countryCode-phone" (empty for e-mail accounts). */
public class User {
    private final String phoneCode;
    private final String mobile;
    private final String email;
    private String nickName = "";
    private String headPic = "";
    private String sid;

    public User(String phoneCode, String mobile, String email) {
        this.phoneCode = phoneCode;
        this.mobile = mobile;
        this.email = email;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
