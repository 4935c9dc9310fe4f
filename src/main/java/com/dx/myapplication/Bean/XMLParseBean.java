/*
 * Declares an empty type with no fields or methods.
 */
package com.dx.myapplication.Bean;

public class XMLParseBean {

}
