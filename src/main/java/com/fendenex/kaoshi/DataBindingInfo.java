/*
 * An empty public class that declares no fields or methods.
 */
package com.fendenex.kaoshi;

public class DataBindingInfo {
}
