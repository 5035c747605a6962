// Small working replacement of the card SDK's CustDetails: the SDK is not served by any registry.
// Only com.checkout.models.Card holds one (its billing details); nothing reads its members.
package com.checkout.models;

/**
 * Billing details of a card holder.
 */
public class CustDetails {
}
