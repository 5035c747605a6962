/*
 * Declares an empty model class with no fields or methods.
 */
package io.app.utsav.data.network.models;

public class SimpleModel {
}
