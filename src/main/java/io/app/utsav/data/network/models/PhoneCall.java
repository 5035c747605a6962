package io.app.utsav.data.network.models;

/**
 * Left over from the merchant app: only named by models nothing uses, so it carries no fields.
 */
public class PhoneCall {
}
