/*
 * Declares an empty public class with no fields or methods.
 */
package com.jalnetra.videostatus.Class;

public class CategoryName {
}
