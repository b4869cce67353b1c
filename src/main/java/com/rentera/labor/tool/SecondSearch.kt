package com.rentera.labor.tool

/**
 * The shared-order search keyword; empty when the search field was cleared.
 */
class SecondSearch(var text: String?)
