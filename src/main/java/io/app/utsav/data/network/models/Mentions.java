/*
 * Declares a model type that has no fields or methods.
 */
package io.app.utsav.data.network.models;

public class Mentions {

}
