/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.rentera.labor.tool.rong;

class A {}
