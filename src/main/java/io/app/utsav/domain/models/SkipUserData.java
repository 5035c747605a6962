/*
 * Carries one SkipUserDictionary for SkipUser; it is null until setUserDictionary assigns one.
 */
package io.app.utsav.domain.models;

public class SkipUserData {

    private SkipUserDictionary userDictionary;

    public SkipUserDictionary getUserDictionary() {
        return userDictionary;
    }

    public void setUserDictionary(SkipUserDictionary userDictionary) {
        this.userDictionary = userDictionary;
    }

}
