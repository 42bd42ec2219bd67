/*
 * Declares an empty class MainActivity with no members or supertype.
 */
package com.pelredor.android.informationlibrary.activity;

public class MainActivity{
}
