/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.talsara.logistics;

public class DataBindingInfo {
}
