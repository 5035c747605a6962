/*
 * Wraps a single CustomisationsDictionary, one level below the Customisations response, read and
 * replaced through its getter and setter.
 */
package io.app.utsav.data.network.models;

public class CustomisationsData {

    private CustomisationsDictionary customisationDictionary;

    public CustomisationsDictionary getCustomisationDictionary() {
        return customisationDictionary;
    }

    public void setCustomisationDictionary(CustomisationsDictionary customisationDictionary) {
        this.customisationDictionary = customisationDictionary;
    }

}
