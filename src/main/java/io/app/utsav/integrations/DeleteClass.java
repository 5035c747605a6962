/*
 * Declares an empty public class with no declared fields, constructors or methods.
 */
package io.app.utsav.integrations;

public class DeleteClass {
}
