/*
 * Declares an empty public class that has no members of its own.
 */
package com.alronia.controles;

public class ManejadorMultiPantalla{
}
