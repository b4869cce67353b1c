/*
 * Mutable holder that pairs an integer type with an integer count.
 */
package com.rentera.labor.tool

class MyJob(var type: Int, var count: Int)
