/*
 * Plain holder for one CustomisationsDictionary. Unlike its Customisations wrapper, it implements
 * neither Cacheble nor Parcelable.
 */
package io.app.utsav.domain.models;

public class CustomisationsData {
    private CustomisationsDictionary customisationDictionary;

    public CustomisationsDictionary getCustomisationDictionary() {
        return customisationDictionary;
    }

    public void setCustomisationDictionary(CustomisationsDictionary customisationDictionary) {
        this.customisationDictionary = customisationDictionary;
    }
}
