/*
 * Describes a card provider by id, name and whether a CVV is required; values are fixed at
 * construction, and equality compares all three fields.
 */
package com.checkout.models;

public class CardProvider {

    private String id;

    private String name;

    private boolean cvvRequired;

    public CardProvider(String id, String name, boolean cvvRequired){
        this.id = id;
        this.name = name;
        this.cvvRequired = cvvRequired;
    }

    @Override
    public String toString() {
        return this.id+" - "+name+" - "+cvvRequired;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o){
            return true;
        }
        if(o == null || getClass() != o.getClass())
            return false;

        CardProvider that = (CardProvider) o;

        if(cvvRequired != that.cvvRequired){
            return false;
        }
        // Null-safe compare: two null ids match, while a null and a non-null id do not; name is
        // compared the same way below.
        if(id != null ? !id.equals(that.id) : that.id != null) {
            return false;
        }
        return !(name != null ? !name.equals(that.name) : that.name != null);
    }
}
