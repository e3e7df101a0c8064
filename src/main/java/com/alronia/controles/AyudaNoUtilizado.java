/*
 * Declares an empty public class; it has no fields or methods.
 */
package com.alronia.controles;

public class AyudaNoUtilizado {
}
