/*
 * Mutable holder for one string quId, which may be null.
 */
package com.rentera.labor.tool

class SecondSwichCity(var quId: String?)
