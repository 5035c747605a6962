/*
 * Wraps one SkipUserDictionary in userDictionary, one level below SkipUser's data, behind a plain
 * getter and setter.
 */
package io.app.utsav.data.network.models;

public class SkipUserData {
    private SkipUserDictionary userDictionary;

    public SkipUserDictionary getUserDictionary() {
        return userDictionary;
    }

    public void setUserDictionary(SkipUserDictionary userDictionary) {
        this.userDictionary = userDictionary;
    }
}
